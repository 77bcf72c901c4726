/*
 * The only callback the start presenter uses, navigating to the given activity class.
 */
package com.priririo.carmax.main;

public interface MainView {
    public void openActivity(Class clazz);
}

/*
 * Interface with no methods; MainPresenterImpl implements it.
 */
package com.priririo.carmax.main;

public interface MainOnFinishedListener {

}

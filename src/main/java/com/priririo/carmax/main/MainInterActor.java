/*
 * Empty interface with no methods for the start screen.
 */
package com.priririo.carmax.main;

public interface MainInterActor {

}

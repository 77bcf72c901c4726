/*
 * Implements the empty MainInterActor and adds no members.
 */
package com.priririo.carmax.main;

public class MainInterActorImpl implements MainInterActor {

}

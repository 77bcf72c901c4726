/*
 * Contract for loading the recently added cars, with the result reported to the given listener.
 */
package com.priririo.carmax.recently_added;

public interface RecentlyAddedInterActor {
    void getRecentlyAdded(RecentlyAddedOnFinishedListener listener);
}

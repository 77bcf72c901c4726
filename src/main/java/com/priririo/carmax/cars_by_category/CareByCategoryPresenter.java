/*
 * Screen events the car-list presenter handles: creation with its arguments, and a row tap.
 */
package com.priririo.carmax.cars_by_category;

import android.os.Bundle;

public interface CareByCategoryPresenter  {
    void onCreate(Bundle bundle);
    void itemClicked(int position);
}

/*
 * Three ways to request a car list: by category, by search text, or by a filter bundle.
 */
package com.priririo.carmax.cars_by_category;

import android.os.Bundle;

public interface CareByCategoryInterActor  {
    void getCarsByCategory(String cat);
    void getBasicSearch(String search);
    void getSubmitSearch(Bundle search);


}

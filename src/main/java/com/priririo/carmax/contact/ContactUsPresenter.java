/*
 * Starts the contact screen from its inflated root view.
 */
package com.priririo.carmax.contact;

import android.view.View;

public interface ContactUsPresenter  {
    void onCreate(View view);
}

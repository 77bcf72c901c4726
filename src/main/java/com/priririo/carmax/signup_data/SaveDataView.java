/*
 * View contract for the personal-data step: initial setup and per-field error display by resource
 * ids.
 */
package com.priririo.carmax.signup_data;

import android.view.View;

public interface SaveDataView {

    void initView(View view);

    void setErrorMessage(int editText, int errorMessage);

}

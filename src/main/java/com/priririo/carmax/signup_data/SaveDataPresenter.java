/*
 * Contract for the personal-data step: validate name, email, mobile, gender and address, report
 * the first failure to the view, and store valid values for registration.
 */
package com.priririo.carmax.signup_data;

import android.view.View;

public interface SaveDataPresenter {

    void onCreate(View view);

    boolean saveDataInBundle(String name, String email, String mobile, String gender, String address);

    boolean validation(String name, String email, String mobile, String gender, String address);

    boolean validateName(String name);

    boolean validateEmail(String email);

    boolean validateMobile(String mobile);

    boolean validateGender(String gender);

    boolean validateAddress(String address);

}

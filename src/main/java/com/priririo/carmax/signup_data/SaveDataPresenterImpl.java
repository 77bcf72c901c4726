/*
 * Validates the five personal fields of the sign-up flow in a fixed order: name, email, mobile,
 * gender, then address. It stops at the first failure and shows that field's error through the
 * view. When all pass, saveDataInBundle writes them to SignUpCache under the keys
 * SignUpInterActorImpl reads for registration.
 */
package com.priririo.carmax.signup_data;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.priririo.carmax.R;
import com.priririo.carmax.signup.SignUpCache;

public class SaveDataPresenterImpl implements SaveDataPresenter {

    private SaveDataView saveDataView;

    public SaveDataPresenterImpl(SaveDataView saveDataView) {
        this.saveDataView = saveDataView;
    }

    @Override
    public void onCreate(View view) {
        saveDataView.initView(view);
    }

    @Override
    public boolean validation(String name, String email, String mobile, String gender, String address) {
        boolean res = false;
        // Because of the else-if chain, only one error is set per call; correcting the name can
        // reveal an error on the email at the next attempt.
        if (!validateName(name))
            saveDataView.setErrorMessage(R.id.etName, R.string.inValidName);
        else if (!validateEmail(email)) {
            saveDataView.setErrorMessage(R.id.etEmail, R.string.inValidEmail);
        } else if (!validateMobile(mobile)) {
            saveDataView.setErrorMessage(R.id.etMobile, R.string.inValidMobile);
        } else if (!validateGender(gender)) {
            saveDataView.setErrorMessage(R.id.etGender, R.string.inValidGender);
        } else if (!validateAddress(address)) {
            saveDataView.setErrorMessage(R.id.etAddress, R.string.inValidAddress);
        } else {
            res = true;
        }

        return res;
    }

    @Override
    public boolean validateName(String name) {
        // Must be non-empty and not made only of digits: "Ann" and "Ann2" pass, while "" and "123"
        // fail.
        return !TextUtils.isEmpty(name) && !TextUtils.isDigitsOnly(name);
    }

    @Override
    public boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public boolean validateMobile(String mobile) {
        // Whole-string match against Android's loose PHONE pattern, which accepts digits with
        // common separators such as "+1 555-0100" rather than one national format.
        return Patterns.PHONE.matcher(mobile).matches();
    }

    @Override
    public boolean validateGender(String gender) {
        // Gender only needs to be non-empty; any text is accepted.
        return !TextUtils.isEmpty(gender);
    }

    @Override
    public boolean validateAddress(String address) {
        return !TextUtils.isEmpty(address) && !TextUtils.isDigitsOnly(address);
    }

    @Override
    public boolean saveDataInBundle(String name, String email, String mobile, String gender, String address) {
        boolean res = false;
        if (validation(name, email, mobile, gender, address)) {
            SignUpCache.getInstance().putString("name", name);
            SignUpCache.getInstance().putString("email", email);
            SignUpCache.getInstance().putString("mobile", mobile);
            SignUpCache.getInstance().putString("gender", gender);
            SignUpCache.getInstance().putString("address", address);
            res = true;
        }
        return res;
    }


}

/*
 * The second sign-up page. onCreateView hands the view to presenter.onCreate, which is expected to
 * call initView. Back returns to page 0 without any checks. Register passes the five trimmed
 * fields to saveDataInBundle. When that returns true, SignUpActivity.register starts the
 * registration, while on false the presenter can flag fields through setErrorMessage.
 */
package com.priririo.carmax.signup_data;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.priririo.carmax.R;
import com.priririo.carmax.signup.SignUpActivity;

/**
 * Sign-up step 2: personal data; Register sends both steps.
 */
public class SaveDataFragment extends Fragment implements SaveDataView, View.OnClickListener {

    private SaveDataPresenter presenter;
    private EditText etName;
    private EditText etEmail;
    private EditText etMobile;
    private EditText etGender;
    private EditText etAddress;

    public SaveDataFragment() {
        // Made in the no-argument constructor, so a fragment the system recreates still has its
        // presenter before onCreateView.
        presenter = new SaveDataPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_data, container, false);
        presenter.onCreate(view);
        return view;
    }

    @Override
    public void initView(View view) {
        etName = view.findViewById(R.id.etName);
        etEmail = view.findViewById(R.id.etEmail);
        etMobile = view.findViewById(R.id.etMobile);
        etGender = view.findViewById(R.id.etGender);
        etAddress = view.findViewById(R.id.etAddress);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnRegister).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cast to SignUpActivity rather than SignUpView because register is declared only on the
        // activity. This fragment therefore works only inside that activity.
        SignUpActivity activity = (SignUpActivity) getActivity();
        // Going back needs no validation and leaves the fields as typed.
        if (view.getId() == R.id.btnBack) {
            activity.back();
        } else if (presenter.saveDataInBundle(text(etName), text(etEmail), text(etMobile),
                text(etGender), text(etAddress))) {
            activity.register();
        }
    }

    /**
     * Surrounding spaces are dropped, so "  abc " is sent as "abc", and a field of only spaces
     * becomes empty.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Looks the field up by view id in the current fragment view. The presenter may call this only
     * while that view exists.
     */
    @Override
    public void setErrorMessage(int editText, int errorMessage) {
        ((EditText) getView().findViewById(editText)).setError(getString(errorMessage));
    }
}

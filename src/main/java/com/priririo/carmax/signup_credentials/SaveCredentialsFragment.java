/*
 * onCreateView passes the inflated view to presenter.onCreate, which is expected to call initView.
 * On Next, the email and both password entries go to saveDataInBundle. A true result moves the
 * pager forward through SignUpView.next. On false the page stays, and the presenter can mark the
 * bad fields through setErrorMessage.
 */
package com.priririo.carmax.signup_credentials;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.priririo.carmax.R;
import com.priririo.carmax.signup.SignUpView;

/**
 * Sign-up step 1: the login email and the password, typed twice.
 */
public class SaveCredentialsFragment extends Fragment implements SaveCredentialsView, View.OnClickListener {

    private SaveCredentialsPresenter presenter;
    private EditText etUserName;
    private EditText etPassword;
    private EditText etConfirmPassword;

    /**
     * The presenter is made in the no-argument constructor, so it also exists for a fragment the
     * system recreates, before onCreateView runs.
     */
    public SaveCredentialsFragment() {
        presenter = new SaveCredentialsPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_credentials, container, false);
        presenter.onCreate(view);
        return view;
    }

    @Override
    public void initView(View view) {
        etUserName = view.findViewById(R.id.etUserName);
        etPassword = view.findViewById(R.id.etPassword);
        etConfirmPassword = view.findViewById(R.id.etConfirmPassword);
        view.findViewById(R.id.btnNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the email is trimmed. Passwords go exactly as typed, so leading or trailing spaces
        // count.
        if (presenter.saveDataInBundle(etUserName.getText().toString().trim(),
                etPassword.getText().toString(), etConfirmPassword.getText().toString())) {
            ((SignUpView) getActivity()).next();
        }
    }

    /**
     * editText is a view id looked up in this fragment's current view. getView is null outside the
     * span from onCreateView to onDestroyView, so the presenter must call this only within it.
     */
    @Override
    public void setErrorMessage(int editText, int errorMessage) {
        ((EditText) getView().findViewById(editText)).setError(getString(errorMessage));
    }
}

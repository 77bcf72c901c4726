/*
 * Collects a name, email, mobile number and comment, and sends them when the send-feedback menu
 * item is pressed. The fragment is the FeedbackView: onCreateView hands the inflated view to the
 * presenter, and the progress, message and error methods only work widgets. Text is trimmed before
 * it reaches presenter.sendFeedback. Errors come back as a field's view id plus a string resource
 * and appear on that field.
 */
package com.priririo.carmax.feedback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.priririo.carmax.R;
import com.priririo.carmax.util.Util;

public class FeedbackFragment extends Fragment implements FeedbackView {

    private FeedbackPresenter presenter = new FeedbackPresenterImpl(this);
    private ProgressDialog progressDialog;
    private EditText etName;
    private EditText etEmail;
    private EditText etMobile;
    private EditText etComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // The view is passed as an argument because getView() returns null until this method
        // returns; initView works on the view it is given.
        presenter.onCreate(view);
        return view;
    }

    @Override
    public void initView(View view) {
        // Without this call, onCreateOptionsMenu never runs for this fragment and there is no send
        // item.
        setHasOptionsMenu(true);
        etName = view.findViewById(R.id.etName);
        etEmail = view.findViewById(R.id.etEmail);
        etMobile = view.findViewById(R.id.etMobile);
        etComment = view.findViewById(R.id.etComment);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        // The dialog can't be cancelled, so only hideProgress closes it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Util.toaster(getActivity(), message);
    }

    @Override
    public void showMessage(int message) {
        Util.toaster(getActivity(), message);
    }

    /**
     * field must be the id of an EditText in this fragment's layout, and message a string
     * resource; the lookup goes through getView(), so it works only after onCreateView has
     * returned.
     */
    @Override
    public void setErrorMessage(int field, int message) {
        ((EditText) getView().findViewById(field)).setError(getString(message));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes the host activity's search item while this fragment is shown, then adds the
        // feedback menu.
        menu.removeItem(R.id.action_search);
        inflater.inflate(R.menu.menu_customer, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sendFeedback) {
            // All four values are trimmed, including the comment, so leading and trailing spaces
            // and blank lines are not sent.
            presenter.sendFeedback(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                    etMobile.getText().toString().trim(), etComment.getText().toString().trim());
        }
        // The superclass result is returned even after sending; true is not returned for the
        // handled item.
        return super.onOptionsItemSelected(item);
    }
}

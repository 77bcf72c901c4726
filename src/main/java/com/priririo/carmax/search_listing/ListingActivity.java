/*
 * Shows one list for picking a value and hands the choice back to the screen that started it. The
 * intent's extras, such as the request code and brand sent by SearchActivity and TradeInActivity,
 * go straight to ListingPresenter.onCreate. The presenter is expected to call initView and then
 * supply an adapter through setListItems. Taps reach the presenter as positions. It ends the
 * screen either with returnToActivity, which sets RESULT_OK and the value, or with finishView,
 * which sets no result.
 */
package com.priririo.carmax.search_listing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.priririo.carmax.R;
import com.priririo.carmax.util.Key;
import com.priririo.carmax.util.Util;

/**
 * Picker screen; setTitle(int) comes from Activity.
 */
public class ListingActivity extends AppCompatActivity implements ListingView, AdapterView.OnItemClickListener {

    private ListingPresenter presenter = new ListingPresenterImpl(this);
    private ListView lvItems;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // initView must run inside this call, or before any other view method, because lvItems and
        // progressDialog are only created there.
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    public void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lvItems = findViewById(R.id.lvItems);
        lvItems.setOnItemClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.itemClicked(position);
    }

    @Override
    public void showMessage(int id) {
        Util.toaster(this, id);
    }

    @Override
    public void setListItems(BaseAdapter adapter) {
        lvItems.setAdapter(adapter);
    }

    @Override
    public void returnToActivity(String value, int requestCode) {
        // The result carries only the value. The caller tells the lists apart by the request code
        // it started this screen with.
        Intent intent = new Intent();
        intent.putExtra(Key.DATA, value);
        // RESULT_OK is the condition SearchActivity and TradeInActivity check before they read
        // Key.DATA.
        setResult(RESULT_OK, intent);
        finish();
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
    public void finishView() {
        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller keeps
        // its earlier choice.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

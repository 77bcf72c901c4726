/*
 * Collects a car's details, an asking price and a photo, and sends them to sellMyCar as a trade-in
 * offer. Each picker view opens ListingActivity with its request code. The chosen string comes
 * back in onActivityResult and is stored in values and shown in pickers. The photo is chosen
 * through ACTION_GET_CONTENT and kept as a Uri. send checks that everything is filled, reads the
 * photo into Base64 and posts it with the user id from Preferences. The reply text or an error
 * message is shown as a toast.
 */
package com.priririo.carmax.trade_in;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priririo.carmax.R;
import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.search_listing.ListingActivity;
import com.priririo.carmax.util.Constant.RequestCode;
import com.priririo.carmax.util.Key;
import com.priririo.carmax.util.Logging;
import com.priririo.carmax.util.Preferences;
import com.priririo.carmax.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

public class TradeInActivity extends AppCompatActivity {

    /**
     * CODES and IDS are parallel: the view IDS[i] starts ListingActivity with request code
     * CODES[i].
     */
    private static final int[] CODES = {RequestCode.BRAND, RequestCode.MODEL, RequestCode.ENGINE, RequestCode.YEAR,
            RequestCode.CYLINDER, RequestCode.NO_OF_DOORS_TRADE, RequestCode.COLOR_TRADE};
    private static final int[] IDS = {R.id.tvBrand, R.id.tvModel, R.id.tvEngine, R.id.tvYear,
            R.id.tvCylinder, R.id.tvDoors, R.id.tvColor};

    // Both indexed by request code.
    private TextView[] pickers = new TextView[RequestCode.IMAGE];
    /**
     * Both arrays are sized RequestCode.IMAGE, so every code in CODES must be below it. Slots
     * whose code is not in CODES stay null.
     */
    private String[] values = new String[RequestCode.IMAGE];
    private EditText etPrice;
    private TextView tvPhoto;
    /**
     * Null until an image is picked, and send refuses to post without one.
     */
    private Uri photo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_in);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_trade_in);
        for (int i = 0; i < CODES.length; i++) {
            // Each view is stored at its request code's slot, not at i, so lookups by requestCode
            // in onActivityResult land on it.
            pickers[CODES[i]] = findViewById(IDS[i]);
        }
        etPrice = findViewById(R.id.etPrice);
        tvPhoto = findViewById(R.id.tvPhoto);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * Not an interface method, and no listener is set in this class. It serves the send button,
     * the photo row and the picker rows by view id.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btnSend) {
            send();
        } else if (view.getId() == R.id.tvPhoto) {
            // Any app that can supply an image may answer. Its result comes back under
            // RequestCode.IMAGE.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RequestCode.IMAGE);
        } else if (view.getId() == R.id.tvModel && values[RequestCode.BRAND] == null) {
            Util.toaster(this, R.string.tradeInChooseBrandFirst);
        } else {
            // Maps the clicked id to its request code through the parallel arrays. An id missing
            // from IDS opens nothing.
            for (int i = 0; i < IDS.length; i++) {
                if (IDS[i] == view.getId()) {
                    startActivityForResult(new Intent(this, ListingActivity.class)
                            .putExtra(Key.REQUEST_CODE, CODES[i])
                            .putExtra(Key.BRAND, values[RequestCode.BRAND]), CODES[i]);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled list or image chooser leaves the earlier values and the photo untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode.IMAGE) {
            // The chosen image's Uri. Its last path segment serves both as the shown name and as
            // the file name sent with the offer.
            photo = data.getData();
            tvPhoto.setText(photo.getLastPathSegment());
            return;
        }
        // A new brand clears the model, since a model belongs to the brand it was picked for. The
        // clearing runs even when the same brand is picked again.
        if (requestCode == RequestCode.BRAND) {
            values[RequestCode.MODEL] = null;
            pickers[RequestCode.MODEL].setText(null);
        }
        values[requestCode] = data.getStringExtra(Key.DATA);
        // The hint is used as a label, so hint "Engine" and value "1.6" show "Engine: 1.6".
        pickers[requestCode].setText(pickers[requestCode].getHint() + ": " + values[requestCode]);
    }

    private void send() {
        String price = etPrice.getText().toString().trim();
        // complete starts true only with a non-empty price and a photo. Each loop step ANDs in one
        // picker, so a single unset picker makes it false, and so does having all seven picked but
        // no photo.
        boolean complete = !price.isEmpty() && photo != null;
        for (int code : CODES) {
            complete &= values[code] != null;
        }
        if (!complete) {
            Util.toaster(this, R.string.tradeInFillAll);
            return;
        }
        String image;
        try {
            // The image is read in 4 KB chunks through the content resolver, because the Uri names
            // content, not a file path. The whole image is held in memory.
            InputStream in = getContentResolver().openInputStream(photo);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // Base64.DEFAULT wraps the encoded text into lines, so the server receives it with
            // line breaks.
            image = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            Logging.e(getClass(), e);
            Util.toaster(this, R.string.someErrorHappen);
            return;
        }
        // Shown only after the photo is encoded. Both callbacks dismiss it.
        progressDialog.show();
        // Argument order follows sellMyCar's parameters. The user id falls back to 0 when no "id"
        // is stored.
        HttpRequest.getInstance().apiService.sellMyCar(values[RequestCode.BRAND], values[RequestCode.MODEL],
                values[RequestCode.NO_OF_DOORS_TRADE], values[RequestCode.COLOR_TRADE], values[RequestCode.ENGINE],
                values[RequestCode.YEAR], price, values[RequestCode.CYLINDER], Preferences.getInstance().getLong("id", 0),
                photo.getLastPathSegment(), new TypedString(image), new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        progressDialog.dismiss();
                        // The reply body is decoded as UTF-8 and toasted as is. If reading it
                        // fails, the error is only logged and no toast appears.
                        try {
                            Util.toaster(TradeInActivity.this, Util.getStringFromInputStream(response.getBody().in()));
                        } catch (IOException e) {
                            Logging.e(getClass(), e);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        progressDialog.dismiss();
                        // Only a network-level failure gets its own message. HTTP and other errors
                        // share the generic one.
                        switch (error.getKind()) {
                            case NETWORK:
                                Util.toaster(TradeInActivity.this, R.string.noInternet);
                                break;
                            default:
                                Util.toaster(TradeInActivity.this, R.string.someErrorHappen);
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Hosts the app's sections in one content area behind a navigation drawer. Tapping a drawer row
 * closes the drawer and swaps in that row's fragment and title; one row instead opens the system
 * locale settings. On a fresh start, row 0 is selected by hand so the home section shows; after
 * recreation, the fragment manager restores the last fragment. The action bar's home button
 * toggles the drawer, and the search item opens SearchActivity.
 */
package com.priririo.carmax.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priririo.carmax.R;
import com.priririo.carmax.contact.ContactUsFragment;
import com.priririo.carmax.feedback.FeedbackFragment;
import com.priririo.carmax.home_fragment.HomeFragment;
import com.priririo.carmax.newsletter.NewsLetterFragment;
import com.priririo.carmax.promo.PromoFragment;
import com.priririo.carmax.recently_added.RecentlyAddedFragment;
import com.priririo.carmax.search.SearchActivity;

/**
 * Drawer of DrawerAdapter's rows; each row opens its section in the content area.
 */
public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private DrawerLayout drawerLayout;
    private ListView lvDrawer;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawerLayout);
        lvDrawer = findViewById(R.id.lvDrawer);
        lvDrawer.setAdapter(new DrawerAdapter());
        lvDrawer.setOnItemClickListener(this);
        // The toggle listens for drawer events, so the home icon follows the drawer's open or
        // closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.openDrawer, R.string.closeDrawer);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Brings the home icon in line with the drawer's current state once the action bar is set
        // up.
        drawerToggle.syncState();
        // Runs only on a fresh start; after a configuration change, the restored fragment is kept
        // instead of being replaced.
        if (savedInstanceState == null) {
            // Passes a null view and id 0; onItemClick uses only the position, so this selects the
            // home section.
            onItemClick(lvDrawer, null, 0, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer closes on every pick, including the locale-settings row.
        drawerLayout.closeDrawer(lvDrawer);
        Fragment fragment;
        int title;
        // These positions must match the row order of DrawerAdapter; position 0 and any position
        // not listed fall to the home section.
        switch (position) {
            case 1:
                fragment = new RecentlyAddedFragment();
                title = R.string.recentlyAdded;
                break;
            case 2:
                fragment = new PromoFragment();
                title = R.string.latestPromotions;
                break;
            case 3:
                fragment = new FeedbackFragment();
                title = R.string.customerFeedback;
                break;
            case 4:
                fragment = NewsLetterFragment.newInstance();
                title = R.string.smsAndNewsLetter;
                break;
            case 5:
                // Returns before the transaction, so the current fragment and title stay as they
                // are.
                startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
                return;
            case 6:
                fragment = new AboutUsFragment();
                title = R.string.aboutUS;
                break;
            case 7:
                fragment = ContactUsFragment.newInstance();
                title = R.string.contactUS;
                break;
            default:
                fragment = new HomeFragment();
                title = R.string.home;
                break;
        }
        // replace removes whatever fragment is in the content area, so one section shows at a
        // time; nothing is added to the back stack, so Back leaves the activity instead of
        // returning to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first; that press opens or closes the drawer and goes
        // no further.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

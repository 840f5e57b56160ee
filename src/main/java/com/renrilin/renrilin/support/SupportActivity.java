/*
 * Abstract AppCompatActivity base that applies slide transitions to activity starts and back
 * presses, and offers helpers that swap fragments into the main_llout container. The overridden
 * startActivity, startActivityForResult and onBackPressed each call the system method first and
 * then set the transition through the animation helpers, which also call utils.hideSoftKeyboard.
 * Fragment replacement reuses an existing back stack entry named after the fragment class, and
 * activity results are passed on to the attached fragments.
 */
package com.renrilin.renrilin.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.utils.utils;

import java.util.List;

public abstract class SupportActivity extends AppCompatActivity {

    public abstract void ClickTabListener();
    /**
     * Starts at 0 and is set to OTHER_TAB by each replace method, whether or not a transaction was
     * committed.
     */
    public int DEFAULT_TAB = 0;
    public final int OTHER_TAB = 2;
    protected static final int REQUEST_WRITE_STORAGE_PERMISSION = 0X04;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * The override has to run right after a start or finish call to take effect: the incoming
     * screen slides up while the current one stays put.
     */
    public void enterUpDownAnimation() {
        utils.hideSoftKeyboard(this);
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_change);
    }

    /**
     * Mirror of enterUpDownAnimation for leaving: the closing screen slides down over an unchanged
     * one.
     */
    public void exitDownUpAnimation() {
        utils.hideSoftKeyboard(this);
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_down);
    }

    public void enterZoomAnimation() {
        utils.hideSoftKeyboard(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
    }

    public void exitZoomAnimation() {
        utils.hideSoftKeyboard(this);
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_right);
    }

    /**
     * The transition is set after super.startActivity so that it applies to this launch; each
     * start made through this override slides in from the right.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        enterZoomAnimation();
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        enterZoomAnimation();
    }

    /**
     * super.onBackPressed either pops the fragment back stack or finishes the activity, and the
     * slide-out transition is set in both cases.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitZoomAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        clearReferences();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void clearReferences() {
    }


    // Replaces the fragment of the main container.
    public void replaceFragmentOfContainer(FragmentManager manager, Fragment fragment) {
        // The fragment's class name serves as both tag and back stack name, so repeated calls with
        // the same class never stack a second entry.
        String backStackName = fragment.getClass().getName();
        // With flags 0, this pops everything above the newest entry of that name and leaves that
        // entry on top, returning true if one existed. In that case the passed instance is dropped
        // and the earlier one is shown again.
        boolean fragmentPopped = manager.popBackStackImmediate(backStackName, 0);
        // If nothing was popped but a fragment with that tag is already attached, nothing changes;
        // only a class with neither gets a new replace transaction.
        if (!fragmentPopped && manager.findFragmentByTag(backStackName) == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.main_llout, fragment, backStackName);
            ft.addToBackStack(backStackName);
            ft.commit();
        }
        DEFAULT_TAB = OTHER_TAB;
    }

    /**
     * Same steps and result as replaceFragmentOfContainer.
     */
    public void replaceFragmentOfContainer2(FragmentManager manager,  Fragment fragment) {

        String backStackName = fragment.getClass().getName();
        boolean fragmentPopped = manager.popBackStackImmediate(backStackName, 0);

        if (!fragmentPopped && manager.findFragmentByTag(backStackName) == null){
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.main_llout, fragment, backStackName);
            ft.addToBackStack(backStackName);
            ft.commit();
        }

        DEFAULT_TAB=OTHER_TAB;
    }

    /**
     * Same steps again. Arguments set on the passed fragment take effect only when it is newly
     * added, not when an earlier entry is popped back to.
     */
    public void replaceFragmentOfContainerwithData(FragmentManager manager, Fragment fragment) {
        String backStackName = fragment.getClass().getName();
        boolean fragmentPopped = manager.popBackStackImmediate(backStackName, 0);
        if (!fragmentPopped && manager.findFragmentByTag(backStackName) == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.main_llout, fragment, backStackName);
            ft.addToBackStack(backStackName);
            ft.commit();
        }
        DEFAULT_TAB = OTHER_TAB;
    }

    /**
     * Checks write storage and camera against the given activity. If either is missing, it
     * requests both through that activity with code 0X04, so the result goes to that activity's
     * onRequestPermissionsResult.
     */
    public boolean checkWriteStorageAndCameraPermission(Activity activity) {
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        int storagepermission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int camerapermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (storagepermission == PackageManager.PERMISSION_GRANTED && camerapermission == PackageManager.PERMISSION_GRANTED) {


            return true;
        } else {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS,
                    REQUEST_WRITE_STORAGE_PERMISSION
            );
            return false;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment in the support manager receives every result whatever its request code, so
        // each one must ignore codes it did not issue.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

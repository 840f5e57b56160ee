/*
 * Abstract fragment base with the same permission, token and container-swap helpers as the
 * activity bases, run here from the fragment. Permission requests go through
 * Fragment.requestPermissions, so results come back to this fragment's onRequestPermissionsResult
 * under its own codes. startActivity adds the slide-in-from-right transition on the host activity.
 */
package com.renrilin.renrilin.support;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.utils.AppSettings;

public abstract class SupportFragment extends Fragment {

    public abstract void postEffort();

    public abstract void preEffort();

    public abstract void clickListener();

    protected static final int REQUEST_WRITE_STORAGE_PERMISSION = 0X02;
    protected static final int REQUEST_CALL_PERMISSION = 0X01;

    protected static final int REQUEST_FINE_LOCATION_PERMISSION = 0X03;

    protected static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x04;


    /**
     * Uses the host activity as context, which getActivity() returns only while the fragment is
     * attached.
     */
    public String getUserAuth() {
        return AppSettings.getInstance(this.getActivity()).getToken();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Same slide-in transition as SupportActivity.enterZoomAnimation but without hiding the
        // keyboard; getActivity() must be non-null here, so call this only while attached.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
    }


    /**
     * Returns true only when both write storage and camera are granted; otherwise it requests both
     * with code 0X02 and returns false.
     */
    public boolean checkReadWriteStoragePermission(Context context) {
        int storage_permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera_permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (storage_permission != PackageManager.PERMISSION_GRANTED
                || camera_permission != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(PERMISSIONS, REQUEST_WRITE_STORAGE_PERMISSION);
            return false;
        }

        return true;

    }

    /**
     * Works like SupportActivity.replaceFragmentOfContainer: it pops back to an entry named after
     * the class, or adds one if no fragment has that tag. It leaves no tab state, and the
     * manager's host view must contain main_llout.
     */
    public void replaceFragmentOfContainer(FragmentManager manager, Fragment fragment) {

        String backStackName = fragment.getClass().getName();
        boolean fragmentPopped = manager.popBackStackImmediate(backStackName, 0);

        if (!fragmentPopped && manager.findFragmentByTag(backStackName) == null){
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.main_llout, fragment, backStackName);
            ft.addToBackStack(backStackName);
            ft.commit();
        }

    }

    /**
     * Requests fine and coarse location together, with code 0X03, when either is missing.
     */
    public boolean checkAndRequestLocationPermission(Context context) {
        String[] PARAMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        int coarselocaiton = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int finelocaiton = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        if (coarselocaiton != PackageManager.PERMISSION_GRANTED || finelocaiton != PackageManager.PERMISSION_GRANTED
                ) {
            requestPermissions(PARAMS, REQUEST_FINE_LOCATION_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Same steps as replaceFragmentOfContainer in this class.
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
    }

}

/*
 * Abstract activity base that adds runtime-permission checks and token lookup on top of
 * SupportActivity's transitions and fragment helpers. Each check method reads the current grant
 * state with checkSelfPermission. The requesting methods then ask the system and return false, so
 * the caller must wait for onRequestPermissionsResult with the matching request code before going
 * on. checkCameraPermission only reports and never asks.
 */
package com.renrilin.renrilin.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renrilin.renrilin.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionActivity extends SupportActivity {

    protected static final int REQUEST_CALL_PERMISSION = 0X01;
    /**
     * Hides SupportActivity's constant of the same name (0X04), so code in this class and its
     * subclasses that uses the simple name gets 0XC.
     */
    protected static final int REQUEST_WRITE_STORAGE_PERMISSION = 0XC;
    public static int permissionType = 0;
    protected static final int REQUEST_FINE_LOCATION_PERMISSION = 0X03;
    protected static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x04;


    /**
     * Reads the token from the AppSettings instance obtained with this activity as context.
     */
    public String getUserAuth() {
        return AppSettings.getInstance(PermissionActivity.this).getToken();
    }


    /**
     * Returns true only when phone state, fine location and write storage are all granted.
     * Otherwise it requests just the missing ones in one dialog under
     * REQUEST_ID_MULTIPLE_PERMISSIONS and returns false; for example, with phone state granted and
     * the other two denied, the request array holds two entries.
     */
    public boolean checkAndRequestPermissions() {
        int phone_state_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int location_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int storage_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (phone_state_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (location_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (storage_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    /**
     * Needs both fine and coarse location, and if either is missing it asks for both together
     * under REQUEST_FINE_LOCATION_PERMISSION. The request goes through this activity, while the
     * context argument is used only for the checks.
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
     * Checks write storage and camera without requesting anything, so on a false result the caller
     * has to ask separately.
     */
    public boolean checkCameraPermission(Activity activity) {
        int writestorege = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camerapermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        if (writestorege == PackageManager.PERMISSION_GRANTED && camerapermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public boolean checkReadWriteStoragePermission(Context context) {
        int writestorege = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camerapermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (writestorege == PackageManager.PERMISSION_GRANTED && camerapermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asks for both permissions even when one is already granted; the result arrives with code
        // 0XC.
        requestPermissions(PERMISSIONS, REQUEST_WRITE_STORAGE_PERMISSION);
        return false;
    }


}

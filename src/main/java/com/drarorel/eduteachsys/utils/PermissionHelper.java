/*
 * Keeps the listener and the full permission list of the latest request, so that a later result is
 * reported against them. requestPermissions calls doAfterGrand right away when everything is
 * already granted; otherwise it asks only for the missing permissions. The answer arrives through
 * handleRequestPermissionsResult, which reports either all requested permissions as granted or
 * only the denied ones. A new request replaces the stored listener and list.
 */
package com.drarorel.eduteachsys.utils;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for a fragment: requestPermissions asks only for what is missing and
 * reports through the listener; the fragment forwards onRequestPermissionsResult to
 * handleRequestPermissionsResult.
 */
public class PermissionHelper {
    /**
     * Results carrying any other request code are ignored by handleRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 0x5a;
    private final Fragment mFragment;
    private PermissionListener mListener;
    private String[] mPermissions;

    public PermissionHelper(Fragment fragment) {
        mFragment = fragment;
    }

    public void requestPermissions(String rationale, PermissionListener listener, String... permissions) {
        mListener = listener;
        mPermissions = permissions;
        // Without a context nothing is asked and no callback fires, though the listener is still
        // stored.
        if (mFragment.getContext() == null) return;
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mFragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // One missing permission that needs a rationale is enough to show the rationale
                // toast.
                explain |= mFragment.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.doAfterGrand(permissions);
            return;
        }
        if (explain && rationale != null) {
            Toast.makeText(mFragment.getContext(), rationale, Toast.LENGTH_SHORT).show();
        }
        // Only the missing permissions are requested, e.g. CAMERA and not STORAGE when STORAGE is
        // already granted.
        mFragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mListener == null) return;
        List<String> denied = new ArrayList<>();
        // The loop stops at the shorter of the two arrays.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Empty results, as from a cancelled request, count as denied with an empty array; on
        // success the full original list is passed, not just the ones asked for.
        if (denied.isEmpty() && grantResults.length > 0) {
            mListener.doAfterGrand(mPermissions);
        } else {
            mListener.doAfterDenied(denied.toArray(new String[0]));
        }
    }

    public interface PermissionListener {
        void doAfterGrand(String... permissions);

        void doAfterDenied(String... permissions);
    }
}

/*
 * Runs as a short-lived activity that shows the dialogs needed to make location usable, then
 * broadcasts the outcome locally. It first ensures the fine location permission, either by asking
 * for it or, once the user has chosen not to be asked again, by offering the app settings screen.
 * It then asks Play services whether the location settings satisfy a balanced-power request, and
 * shows the system resolution dialog when one is available. Each path ends by broadcasting
 * ACCEPTED or DENIED and finishing.
 */
package fenrivik.geolocation.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import fenrivik.extension.log.logError
import fenrivik.geolocation.R
import fenrivik.geolocation.settings.GeolocationServiceResponse.ACCEPTED
import fenrivik.geolocation.settings.GeolocationServiceResponse.DENIED
import fenrivik.geolocation.settings.LocationUtils.isLocationPermissionGranted
import fenrivik.geolocation.settings.LocationUtils.isLocationServiceEnabled
import fenrivik.repository.state.PersistentStateImpl

/**
 * These are request codes; onActivityResult only accepts a result that carries
 * REQUEST_CHECK_SETTINGS.
 */
private const val REQUEST_CHECK_SETTINGS = 654
private const val REQUEST_ALWAYS_PERMISSION = 321

class LocationServiceResolverActivity : Activity() {

    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(applicationContext)
    }

    private val persistentState: PersistentStateImpl by lazy {
        PersistentStateImpl(applicationContext)
    }

    /**
     * This intent is reused for every broadcast; putExtra overwrites the answer under the key that
     * GeolocationServiceDelegateImpl reads, which equals the action name.
     */
    private val locationServiceResolutionIntent = Intent("local-broadcast-action")

    private val permission = Manifest.permission.ACCESS_FINE_LOCATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The portrait lock is applied only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        checkLocationSettings()
    }

    private fun checkLocationSettings() {
        if (!isLocationPermissionGranted(this)) {
            // The flag is set after a denial with do-not-ask-again; asking again would return at
            // once without a prompt, so the settings dialog is shown instead.
            if (persistentState.isLocationDoNotAskAgainChecked) {
                showDoNotAskAgainDialog()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_ALWAYS_PERMISSION)
            }
        } else {
            requestLocationServiceResolution()
        }
    }

    private fun requestLocationServiceResolution() {
        val locationRequest: LocationRequest = with(LocationRequest.create()) {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            this
        }

        val locationSettingsRequest = with(LocationSettingsRequest.Builder()) {
            addLocationRequest(locationRequest)
            setAlwaysShow(true)
            build()
        }

        // Success means the current settings already satisfy the request, so ACCEPTED is sent
        // without showing any dialog.
        LocationServices
            .getSettingsClient(this)
            .checkLocationSettings(locationSettingsRequest)
            .run {
                addOnSuccessListener {
                    notifyResponseListeners(true)
                    finish()
                }
                addOnFailureListener { exception ->
                    if (exception is ApiException) {
                        when (exception.statusCode) {
                            // The outcome of the system dialog arrives in onActivityResult with
                            // REQUEST_CHECK_SETTINGS.
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> (exception as ResolvableApiException)
                                .startResolutionForResult(
                                    this@LocationServiceResolverActivity, REQUEST_CHECK_SETTINGS
                                )
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                logError("Can't change location settings", exception)
                                notifyResponseListeners(false)
                                finish()
                            }
                            else -> {
                                notifyResponseListeners(false)
                                finish()
                            }
                        }
                    } else {
                        logError("An error occurred when checking location settings", exception)
                        notifyResponseListeners(false)
                        finish()
                    }
                }
            }
    }

    /**
     * requestCode and grantResults are not consulted; the permission is checked directly. If it is
     * granted, checkLocationSettings now takes the settings branch; if not, DENIED is sent and the
     * do-not-ask-again flag is stored when the user chose that option.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (isLocationPermissionGranted(this)) {
            checkLocationSettings()
        } else {
            notifyResponseListeners(false)
            if (isDoNotAskAgainCheckedByUser()) {
                persistentState.isLocationDoNotAskAgainChecked = true
            }
            finish()
        }
    }

    private fun showDoNotAskAgainDialog() {
        // Both buttons answer DENIED because the permission is still missing; the settings screen
        // only lets the user grant it for a later request.
        AlertDialog.Builder(this,  android.R.style.Theme_Material_Light_Dialog)
            .setCancelable(false)
            .setTitle(R.string.permission_required)
            .setMessage(R.string.nearest_stops_location_permission_prompt)
            .setPositiveButton(R.string.profile_application_settings) { dialog, _ ->
                notifyResponseListeners(false)
                openSystemAppSettings()
                dialog.dismiss()
                finish()
            }
            .setNegativeButton(R.string.general_close) { dialog, _ ->
                notifyResponseListeners(false)
                dialog.dismiss()
                finish()
            }
            .show()
    }

    private fun openSystemAppSettings() {
        val locationApplicationDetailsIntent =
            Intent().apply {
                action = ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI makes the details screen open for this app.
                data = Uri.fromParts("package", this@LocationServiceResolverActivity.packageName, null)
            }
        startActivity(locationApplicationDetailsIntent)
    }

    /**
     * On API 23 and above, shouldShowRequestPermissionRationale is false right after a denial only
     * when the user chose not to be asked again; below API 23 there are no runtime prompts, so
     * this returns false.
     */
    private fun isDoNotAskAgainCheckedByUser()= Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permission)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, and the answer comes from the service state itself. Example: the
        // user enables location in the dialog, so the request code matches and the service is on,
        // giving ACCEPTED; dismissing the dialog leaves the service off, giving DENIED.
        notifyResponseListeners(requestCode == REQUEST_CHECK_SETTINGS && isLocationServiceEnabled(this))
        finish()
    }

    private fun notifyResponseListeners(hasAccepted: Boolean) {
        val response = if (hasAccepted) ACCEPTED else DENIED
        locationServiceResolutionIntent.putExtra("local-broadcast-action", response)
        localBroadcastManager.sendBroadcast(locationServiceResolutionIntent)
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the closing transition.
        overridePendingTransition(0, 0)
    }
}

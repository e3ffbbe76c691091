/*
 * Provides a PermissionX rationale dialog that lists the requested permissions one row per
 * permission group, under a title message with a confirm button and an optional cancel button. The
 * overridden getters hand PermissionX the two buttons and the permission list. The constructor
 * sizes the window to 75% of the screen width and fills the rows once. Below Android 10 a row's
 * group comes from the package manager; from Android 10 on it comes from PermissionX's per-version
 * maps.
 */
package com.raltanor.libs_base.dialog

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.DialogPermissionLayoutBinding
import com.permissionx.guolindev.databinding.PermissionxPermissionItemBinding
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.dialog.permissionMapOnQ
import com.permissionx.guolindev.dialog.permissionMapOnR
import com.permissionx.guolindev.dialog.permissionMapOnS
import com.permissionx.guolindev.dialog.permissionMapOnT

/**
 *权限申请Dialog
 */
class RequestPermissionDialog(
    context: Activity,
    private val permissions: List<String>,
    private val message: String = "为保证用户体验,建议开启以下权限",
    private val positiveText: String = "去开启",
    private val negativeText: String = "以后再说"
) :
    RationaleDialog(context, R.style.commonDialog) {
    /**
     * Inflated before init runs, so setupText and buildPermissionsLayout can already use its
     * views.
     */
    private val binding = DialogPermissionLayoutBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.let {
            val dm = context.resources.displayMetrics
            val lp = it.attributes
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // For example, a 1080 px wide screen gives an 810 px wide dialog.
            lp.width = (dm.widthPixels * 0.75).toInt()
            it.attributes = lp
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setupText()
        buildPermissionsLayout()
    }

    override fun getPositiveButton(): View {
        return binding.tvDialogSure
    }

    override fun getNegativeButton(): View {
        return binding.tvDialogCancel
    }

    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    private fun setupText() {
        binding.tvDialogTitle.text = message
        binding.tvDialogSure.text = positiveText
        // An empty negativeText hides the cancel button entirely rather than showing a blank one.
        if (negativeText != "") {
            binding.tvDialogCancel.visibility = View.VISIBLE
            binding.tvDialogCancel.text = negativeText
        } else {
            binding.tvDialogCancel.visibility = View.GONE
        }
    }

    private fun buildPermissionsLayout() {
        // Holds the keys of rows already added: a group name, or the permission itself when it has
        // no group. Each group or special permission therefore appears at most once.
        var grouped = HashSet<String>()
        val version = Build.VERSION.SDK_INT
        for (permission in permissions) {
            var group: String? = null
            if (version < Build.VERSION_CODES.Q) { // Android 10
                // A lookup failure leaves group null, so a non-special permission the system does
                // not know gets no row.
                try {
                    group = context.packageManager.getPermissionInfo(permission, 0).group
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            } else if (version == Build.VERSION_CODES.Q) {
                group = permissionMapOnQ[permission]
            } else if (version == Build.VERSION_CODES.R) {
                group = permissionMapOnR[permission]
            } else if (version == Build.VERSION_CODES.S) {
                group = permissionMapOnS[permission]
            } else if (version == 33) {
                group = permissionMapOnT[permission]
            } else {
                // Versions above Android 13 reuse the Android 13 map as well.
                group = permissionMapOnT[permission]
            }
            // A row is added for a permission in allSpecialPermissions that is not yet listed, or
            // for a permission whose group is known and not yet listed. For example, two
            // permissions mapped to the same group yield one row, and a non-special permission
            // with no group is skipped.
            if ((allSpecialPermissions.contains(permission) && !grouped.contains(permission))
                || group != null && !grouped.contains(group)
            ) {
                val itemBinding = PermissionxPermissionItemBinding.inflate(
                    layoutInflater,
                    binding.permissionsLayout,
                    false
                )
                // Special and background permissions get their own label text. Some reuse their
                // group's icon, while others use a fixed drawable.
                if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
                    itemBinding.permissionText.text = context.getString(R.string.permissionx_access_background_location)
                    itemBinding.permissionIcon.setImageResource(
                        context.packageManager.getPermissionGroupInfo(group!!, 0).icon
                    )
                } else if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                    itemBinding.permissionText.text = context.getString(R.string.permissionx_system_alert_window)
                    itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_alert)
                } else if (permission == Manifest.permission.WRITE_SETTINGS) {
                    itemBinding.permissionText.text = context.getString(R.string.permissionx_write_settings)
                    itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_setting)
                } else if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
                    itemBinding.permissionText.text = context.getString(R.string.permissionx_manage_external_storage)
                    itemBinding.permissionIcon.setImageResource(
                        context.packageManager.getPermissionGroupInfo(
                            group!!,
                            0
                        ).icon
                    )
                } else if (permission == Manifest.permission.REQUEST_INSTALL_PACKAGES) {
                    itemBinding.permissionText.text = context.getString(R.string.permissionx_request_install_packages)
                    itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_install)
                } else if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33) {
                    itemBinding.permissionText.text = context.getString(R.string.permissionx_post_notification)
                    itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_notification)
                } else if (permission == Manifest.permission.BODY_SENSORS_BACKGROUND) {
                    itemBinding.permissionText.text = context.getString(R.string.permissionx_body_sensor_background)
                    itemBinding.permissionIcon.setImageResource(
                        context.packageManager.getPermissionGroupInfo(
                            group!!,
                            0
                        ).icon
                    )
                } else {
                    // In the default case, both the label text and the icon come from the system's
                    // description of the permission group.
                    itemBinding.permissionText.text = context.getString(
                        context.packageManager.getPermissionGroupInfo(group!!, 0)
                            .labelRes
                    )
                    itemBinding.permissionIcon.setImageResource(
                        context.packageManager.getPermissionGroupInfo(group, 0).icon
                    )
                }
                binding.permissionsLayout.addView(itemBinding.root)
                // Records the group, or the permission name when group is null, matching the keys
                // checked by the condition above.
                grouped.add(group ?: permission)
            }
        }
    }

}

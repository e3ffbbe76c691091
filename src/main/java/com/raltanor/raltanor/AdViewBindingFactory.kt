/*
 * Inflates a new ViewAdDialogBinding from MainActivity's layout inflater each time it is invoked
 * as a no-argument function.
 */
package com.raltanor.raltanor

import com.raltanor.libs_base.databinding.ViewAdDialogBinding

private class AdViewBindingFactory(private val activity: MainActivity) : () -> ViewAdDialogBinding {
    override fun invoke(): ViewAdDialogBinding {
        return ViewAdDialogBinding.inflate(activity.layoutInflater)
    }
}

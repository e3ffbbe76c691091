/*
 * Factory function that builds a new EditTextDialog for the details activity on each call.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.libs_base.dialog.EditTextDialog

class CommunityDetailsEditTextDialogFactory(private val activity: CommunityDetailsActivity) : () -> EditTextDialog {
    override fun invoke(): EditTextDialog {
        return EditTextDialog(activity)
    }
}

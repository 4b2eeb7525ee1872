/*
 * Wires each row of the settings screen to one action: a confirm dialog for clearing records, web
 * pages opened in AgentWebActivity, view intents for the store page and the group link, and
 * Bugly's upgrade check. setupViews sets all of these listeners and also shows the installed
 * version name.
 */
package com.talmedex.simpletomato.ui.setting

import android.content.Intent
import android.net.Uri
import app.base.BaseBindingActivity
import app.binding.ActivitySettingBinding
import app.constants.AppConstants
import app.task.clear.ClearAllTasksAction
import app.ui.widget.ConfirmDialogHelper
import com.talmedex.simpletomato.ui.web.AgentWebActivity
import com.tencent.bugly.beta.Beta

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

  override fun setupViews() {
    binding.backButton.setOnClickListener { finish() }
    binding.clearButton.setOnClickListener {
      // This only asks the question; records are deleted only after the dialog's confirm button is
      // pressed, as SettingActivityTest checks by counting before and after.
      ConfirmDialogHelper.show(ConfirmDialogHelper.INSTANCE, this, null, "是否清空所有番茄钟记录？", ClearAllTasksAction.INSTANCE, null, null, null, 114)
    }
    binding.versionText.text = packageManager.getPackageInfo(packageName, 0).versionName
    binding.feedbackButton.setOnClickListener { openWeb(AppConstants.supportUrl) }
    binding.privacyButton.setOnClickListener { openWeb(AppConstants.showdocUrl) }
    binding.praiseButton.setOnClickListener {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
    binding.qqButton.setOnClickListener {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + AppConstants.qqGroupKey)))
    }
    binding.updateButton.setOnClickListener { Beta.checkUpgrade() }
  }

  private fun openWeb(url: String) {
    // The address travels to the web screen under the AppConstants.argOne extra.
    startActivity(Intent(this, AgentWebActivity::class.java).putExtra(AppConstants.argOne, url))
  }
}

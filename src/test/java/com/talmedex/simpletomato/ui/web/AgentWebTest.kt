/*
 * Checks the web screen with a WebView shadow that records postUrl calls. The support page gets
 * client info by POST instead of a load, and other pages load by GET. Titles go to the header, a
 * chooser's pick or cancel reaches the page's callback, and back walks the page history before
 * leaving.
 */
package com.talmedex.simpletomato.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebView
import app.constants.AppConstants
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

// Robolectric's WebView keeps no record of postUrl; this one does.
@Implements(WebView::class)
class PostingShadowWebView : ShadowWebView() {
  var posted: String? = null

  @Implementation
  protected fun postUrl(url: String, postData: ByteArray) { posted = url + " " + String(postData) }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingShadowWebView::class])
class AgentWebTest {
  private fun open(url: String) = Robolectric.buildActivity(AgentWebActivity::class.java, Intent().putExtra(AppConstants.argOne, url)).setup().get()

  // POSTs client info to supportUrl, GETs other pages, shows the title, feeds the file chooser, goes back in history.
  @Test
  fun webPageLoadsShowsTitlePicksImageAndGoesBack() {
    val support = open(AppConstants.supportUrl)
    val supportWeb = Shadow.extract<PostingShadowWebView>(support.getAgentWeb().webView)
    // The body must start with clientInfo= and end with the app version text, and no GET load was
    // made for this page.
    assertTrue(supportWeb.posted!!.matches(Regex("${AppConstants.supportUrl} clientInfo=.*APP版本：1.0")))
    assertNull(supportWeb.lastLoadedUrl)
    support.binding.backButton.performClick()
    assertTrue(support.isFinishing)

    val activity = open(AppConstants.showdocUrl)
    val web = activity.getAgentWeb().webView
    val shadow = Shadow.extract<PostingShadowWebView>(web)
    assertEquals(AppConstants.showdocUrl to null, shadow.lastLoadedUrl to shadow.posted)
    shadow.webChromeClient.onReceivedTitle(web, "隐私政策")
    assertEquals("隐私政策", activity.binding.titleText.text)

    var picked: Array<Uri>? = null
    // The lambda serves as the page's ValueCallback. The chooser is started for a result, and the
    // picked Uri comes back as a one-element array.
    shadow.webChromeClient.onShowFileChooser(web, { picked = it }, null)
    val chooser = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val image = Uri.parse("content://media/external/images/1")
    shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(image))
    assertArrayEquals(arrayOf(image), picked)
    shadow.webChromeClient.onShowFileChooser(web, { picked = it }, null) // chooser cancelled: the page gets null
    shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
    assertNull(picked)

    // Two history entries make one goBack possible: the first back press goes back and stays, and
    // the second finds nothing left and finishes.
    listOf(AppConstants.showdocUrl, "https://example.com/next").forEach(shadow::pushEntryToHistory) // the page followed a link
    // Down then up, as in a real key press.
    fun pressBack() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    pressBack()
    assertEquals(1, shadow.goBackInvocations)
    assertFalse(activity.isFinishing)
    pressBack()
    assertTrue(activity.isFinishing)
  }
}

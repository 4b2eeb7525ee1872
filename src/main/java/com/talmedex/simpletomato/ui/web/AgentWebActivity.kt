/*
 * Hosts an AgentWeb page inside the activity's web layout and loads the URL passed in the intent,
 * by GET or, for the support URL, by POST with device details. The Chrome client keeps the title
 * bar in step with the page. It also turns the page's file requests into an image chooser launched
 * through resultLauncher. The pending page callback is parked in uploadMessage or
 * uploadMessageArray until the launcher's result callback hands it the picked URIs, or null on
 * cancel, and then clears it. Activity lifecycle and key events are forwarded to the AgentWeb
 * instance.
 */
package com.talmedex.simpletomato.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseBindingActivity
import app.binding.ActivityAgentWebBinding
import app.constants.AppConstants
import com.talmedex.simpletomato.SimpleTomatoAppliction
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient

class AgentWebActivity : BaseBindingActivity<ActivityAgentWebBinding>() {

    /**
     * Built on first access because it attaches to binding.webLayout and reads webChromeClient,
     * which is initialized after this field; setupViews is the first caller.
     */
    private val agentWebLazy = lazy {
        AgentWeb.with(this)
            .setAgentWebParent(
                binding.webLayout,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .setWebChromeClient(this.webChromeClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .createAgentWeb()
            .get()
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            binding.titleText.text = title ?: ""
        }

        // Returning true tells the web view that the chooser is handled here, so filePathCallback
        // must later receive exactly one value.
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            uploadMessageArray = filePathCallback
            openImageChooser(this@AgentWebActivity)
            return true
        }

        // These are the single-file chooser entry points; both store a single-URI callback instead
        // of the array one.
        @Suppress("UNUSED_PARAMETER")
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
            uploadMessage = uploadMsg
            openImageChooser(this@AgentWebActivity)
        }

        @Suppress("UNUSED_PARAMETER")
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
            uploadMessage = uploadMsg
            openImageChooser(this@AgentWebActivity)
        }
    }
    /**
     * Assigned in setupViews; opening a chooser before that throws because the lateinit is still
     * unset.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    fun getAgentWeb(): AgentWeb {
        return agentWebLazy.value
    }

    /**
     * The result handler delivers to whichever of these callbacks is set and nulls it afterwards.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null
    private fun openImageChooser(activity: AgentWebActivity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Only images are offered, whatever accept types the page asked for.
        intent.type = "image/*"
        activity.resultLauncher.launch(Intent.createChooser(intent, "Image Chooser"), null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    if (result.resultCode == RESULT_OK) {
                        // A successful result with no pending callback has nowhere to go and is
                        // dropped.
                        if (uploadMessage == null && uploadMessageArray == null) {
                            return
                        }
                        val data = result.data
                        val intentResultUri = data?.data
                        // the multi-file callback takes precedence over the single-file one
                        if (uploadMessageArray != null) {
                            onResultIntent(data)
                        } else {
                            onResultUri(intentResultUri)
                        }
                    } else {
                        // Cancelled: the page's callback gets null, or the web view blocks every later chooser.
                        uploadMessageArray?.onReceiveValue(null)
                        uploadMessageArray = null
                        // Also releases any pending single-file callback with null.
                        onResultUri(null)
                    }
                }

                private fun onResultUri(intentResultUri: Uri?) {
                    if (null != uploadMessage) {
                        uploadMessage?.onReceiveValue(intentResultUri)
                        uploadMessage = null
                    }
                }

                // For example, a result with two clip items and no dataString yields two URIs,
                // while a non-null dataString replaces them with that one URI. Null item URIs are
                // dropped, and a null intent yields an empty array rather than null.
                private fun onResultIntent(data: Intent?) {
                    val selectedUri = if (data != null) {
                        val result = data.dataString
                        val clipData = data.clipData
                        var uris = clipData?.let { it ->
                            Array<Uri?>(it.itemCount) { index ->
                                it.getItemAt(index).uri
                            }
                        }
                        // a single picked item replaces the clip data items
                        if (result != null) {
                            uris = arrayOf<Uri?>(Uri.parse(result))
                        }
                        uris
                    } else {
                        null
                    }

                    uploadMessageArray?.onReceiveValue((selectedUri?.filterNotNull() ?: emptyList()).toTypedArray())
                    // Clearing after delivery keeps a later result from reaching a callback that
                    // was already answered.
                    uploadMessageArray = null
                }
            }

        )

        val url = intent.getStringExtra(AppConstants.argOne)
        if (url == AppConstants.supportUrl) {
            // Concatenates the Android release, device model, SDK level and the app's version name
            // into one form body sent with the POST.
            val postData =
                "clientInfo= n" + "系统版本：" + Build.VERSION.RELEASE + ";" + "手机型号：" + Build.MODEL + "；" + "SDK版本：" + Build.VERSION.SDK_INT + ";" + "APP版本：" + packageManager.getPackageInfo(
                    SimpleTomatoAppliction.getContext().packageName,
                    0
                ).versionName
            getAgentWeb().urlLoader.postUrl(url, postData.toByteArray())
        } else {
            getAgentWeb().urlLoader.loadUrl(url)
        }


        binding.backButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        getAgentWeb().webLifeCycle.onDestroy()
        super.onDestroy()
    }

    /**
     * When AgentWeb reports the key as handled, the activity's default key handling is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return getAgentWeb().handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Pauses and resumes the web view together with the activity.
     */
    override fun onPause() {
        getAgentWeb().webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        getAgentWeb().webLifeCycle.onResume()
        super.onResume()
    }
}

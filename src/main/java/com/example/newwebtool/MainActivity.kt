/*
 * Hosts the web page named by the launching intent's "url" extra in a full-screen web container,
 * and links the page's file, camera and media-permission requests to Android pickers, the camera
 * app and runtime permissions. A page callback is stored in a field and answered later, when a
 * picker, capture or permission result comes back through the result launcher, onActivityResult or
 * onRequestPermissionsResult. When the build enables VPN, the activity refreshes a shared line
 * list on each resume. It also listens on EventBus for start, stop and reload events and gets VPN
 * consent before starting. Back presses walk the page history first and leave only on a second
 * press within two seconds.
 */
package com.example.newwebtool

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.newwebtool.databinding.ActivityMainBinding
import com.example.newwebtool.model.EventBase
import com.example.newwebtool.model.EventVpnPack
import com.example.newwebtool.model.VpnNodeInfo
import com.example.newwebtool.utils.APIUtil
import com.example.newwebtool.utils.WKSharedPreferencesUtil
import com.example.newwebtool.utils.systembar.WKStatusBarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.belvetec.ang.VpnManagerDiy
import com.belvetec.ang.viewmodel.MainViewModel

import java.io.File
import java.io.IOException
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BaseActivity() {

    private var mAgentWeb: AgentWeb? = null

    /**
     * Single-Uri callback from the older openFileChooser path; the picker result goes here only
     * when no array callback is waiting.
     */
    var mUploadMessage : ValueCallback<Uri>? = null

    /**
     * Shared by every picker launch in this activity. Each result is routed to the array callback
     * when one is set, otherwise to the single-Uri callback, so at most one of them is answered
     * per result.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            val intent = result.data
            val resultUri = intent!!.data
            // A multi-select answers in clip data alone, with no data Uri.
            val resultUris = resultUri?.let { arrayOf(it) }
                ?: intent.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }

            // The array callback takes priority; a single pick becomes a one-element array and a
            // multi-select becomes one Uri per clip item.
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(resultUris)
                filePathCallback = null
            } else {
                mUploadMessage?.onReceiveValue(resultUri)
                mUploadMessage = null
            }
        } else {
            // A cancelled or empty result answers the waiting callback with null, so the page
            // learns that nothing was chosen.
            if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
            } else {
                mUploadMessage?.onReceiveValue(null )
            }
        }
    }
    /**
     * Array callback from onShowFileChooser, answered by fileChooserLauncher.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Points to the same callback as filePathCallback, but is answered by the video capture flow
     * through onActivityResult or a denied permission.
     */
    private var videoPathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Content Uri that the camera app writes into; onActivityResult falls back to it when the
     * capture returns no data Uri.
     */
    private var mVideoOutputUri: Uri? = null

    /**
     * A page media request held while the permission dialog with request code 99 is open; it is
     * cleared once that result arrives.
     */
    private var pagePermissionRequest: PermissionRequest? = null

    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private var backPressedTime: Long = 0

    private val REQUEST_CODE_VIDEO_CAPTURE = 11

    private val REQUEST_CODE_PERMISSION = 12
    /**
     * The server string from the last start event, kept so that startVpn can retry with it once
     * consent is granted.
     */
    var mVmess = ""

    /**
     * Consent dialog result: on RESULT_OK the start is retried, and prepare then returns null, so
     * the VPN starts directly.
     */
    private val requestVpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
        if (result.resultCode == RESULT_OK) {
            startVpn(mVmess)
        }
    }

    /**
     * Fetches the node list as JSON and replaces MyApplication.mVpnLineInfo with it. If the
     * response is null or fails to parse, the cast or fromJson throws before clear, and the shared
     * list keeps its old contents.
     */
    private fun getVpnLineData(url: String){
        APIUtil.getRequest(
            this,
            url,
            object : APIUtil.RequestCallback{
                override fun onSuccess(response: String?) {
                    try {
                        // The line list carries node credentials, so only its size is logged
                        Log.e("Rum","getVpnLineData length=="+ (response?.length ?: 0))
                        var mList = Gson().fromJson(response, object : TypeToken<List<VpnNodeInfo>>() {}.type) as List<VpnNodeInfo>
                        MyApplication.mVpnLineInfo.clear()
                        MyApplication.mVpnLineInfo.addAll(mList)
                    }catch (e:Exception){

                    }
                }

                override fun onFailure() {
                }
            }
        )

    }

    /**
     * VpnService.prepare returns null when this app already holds VPN consent; otherwise it
     * returns the system consent intent, which must be launched first.
     */
    private fun startVpn(server: String) {
        val intent = VpnService.prepare(this)
        if (intent == null) {
            VpnManagerDiy.startVpn(server,MyApplication.context)
        } else {
            requestVpnPermission.launch(intent)
        }
    }

    /**
     * The callback handed to the view model feeds a type-202 event straight into vpnSuccess, which
     * reloads the page.
     */
    private fun setupViewModel() {
        val model = MainViewModel(application){vpnSuccess(
            EventBase(202)
        )}
        model.startListenBroadcast()
    }

    /**
     * Every EventBase posted reaches all three subscribers, and each one acts only on its own type
     * value. Here type 200 must be an EventVpnPack, because the cast would fail on any other
     * subclass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startVpnSub(eventBase: EventBase?){
        if (eventBase == null){
            return
        }

        if (eventBase.type == 200) {
            mVmess = (eventBase as EventVpnPack).vmess
            startVpn(mVmess)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopVpnSub(eventBase: EventBase?){
        if (eventBase == null){
            return
        }

        if (eventBase.type == 201) {
            VpnManagerDiy.stopVpn(MyApplication.context)
        }
    }


    /**
     * Reloads the current page; it does nothing when no URL was loaded, because mAgentWeb is then
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vpnSuccess(eventBase: EventBase?){
        if (eventBase == null){
            return
        }

        if (eventBase.type == 202) {
            mAgentWeb?.urlLoader?.reload()
            Log.i("RUM","重新加载")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before anything else so that events posted during setup are received;
        // onDestroy removes it.
        EventBus.getDefault().register(this)
        setupViewModel()
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        if (!WKStatusBarUtils.isNavigationBarExist(this)) {
            AndroidBug5497Workaround.assistActivity(this)
        }
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        // When this extra is null or empty, no page is loaded and mAgentWeb stays null, so the key
        // and back handlers fall through to the default behaviour.
        var webUrl = intent.getStringExtra("url")
        Log.d("test", "appurl:$webUrl")
        val agentWebCreator = AgentWeb.with(this).setAgentWebParent(
            binding.llContent,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        ).closeIndicator()
            .setWebViewClient(object : com.just.agentweb.WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.d("test", "onPageFinished:$url")
                    super.onPageFinished(view, url)
                }
            })
            .setWebChromeClient(object : com.just.agentweb.WebChromeClient() {

                // A video-capture request is granted when the three permissions are held; else
                // they are asked for with request code 99, whose result grants or denies it
                // without starting a capture.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    request?.let { permission ->
                        permission.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)?.let {
                            // The three-permission check also covers storage, so a page that wants
                            // only the camera still waits for all three.
                            if (it && !checkPermissions()) {
                                pagePermissionRequest = permission
                                requestPermissions(false)
                            } else if (it) {
                                permission.grant(permission.resources)
                            }
                        }
                    }
                }

                override fun openFileChooser(
                    uploadMsg: ValueCallback<Uri>?,
                    acceptType: String?,
                    capture: String?
                ) {
                    // Kept even when acceptType is null, although in that case no picker is
                    // launched.
                    this@MainActivity.mUploadMessage = uploadMsg

                    if (acceptType != null) {
                        // Image and video types get the specific picker or the camera; any other
                        // type, or an empty one, falls back to a generic openable-content picker.
                        if (!this@MainActivity.handleFileChooser(
                                arrayOf(acceptType),
                                capture?.equals("camera", ignoreCase = true) == true
                            )) {

                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            i.type = if (acceptType.isNotEmpty()) acceptType else "*/*"
                            i.addCategory(Intent.CATEGORY_OPENABLE)
                            fileChooserLauncher.launch(i)
                        }
                    }

                }

                /**
                 * 支持H5标准的方法
                 */
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Both fields hold this one callback, so either the picker result or the video
                    // capture flow can answer it.
                    this@MainActivity.filePathCallback = filePathCallback
                    this@MainActivity.videoPathCallback = filePathCallback

                    if (fileChooserParams != null) {
                        // Check if the web page wants to use the camera
                        if (this@MainActivity.handleFileChooser(
                                fileChooserParams.acceptTypes,
                                fileChooserParams.isCaptureEnabled
                            ) == false) {
                            fileChooserLauncher.launch(
                                Intent.createChooser(
                                    fileChooserParams.createIntent(),
                                    "File Browser"
                                )
                            )
                        }
                    } else {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "*/*"
                        fileChooserLauncher.launch(Intent.createChooser(intent, "File Browser"))
                    }

                    // Returning true tells the WebView that the callback will be answered later by
                    // this activity.
                    return true
                }
            }).createAgentWeb().ready()
        if (!TextUtils.isEmpty(webUrl)) {
            Log.i("RUM", "webUrl=$webUrl")
            // 访问页面
            mAgentWeb = agentWebCreator.go(webUrl)
            // 配置 WebSettings
            mAgentWeb?.agentWebSettings?.webSettings?.apply {
                // 启用 JavaScript
                javaScriptEnabled = true
                // 使用宽视口
                useWideViewPort = true
                // 自适应页面大小
                loadWithOverviewMode = true
            }
            mAgentWeb?.webCreator?.webView?.setBackgroundColor(Color.TRANSPARENT);
            mAgentWeb?.webCreator?.webView?.background?.setAlpha(0)
        }
        // The build flag decides whether the VPN entry is shown and whether notification
        // permission is asked for.
        if (BuildConfig.VPN_ENABLE){
            binding.tvTransferNet.setOnClickListener {
                startActivity(Intent(this@MainActivity,LineVpnChooseActivity::class.java))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 请求通知权限
                EasyPermissions.requestPermissions(
                    this,
                    "需要通知权限以发送提醒",
                    99,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }else{
                //在33以下版本进行判断，如果没有权限，弹出提示引导用户打开
                val notificationManagerCompat = NotificationManagerCompat.from(this)
                if (!notificationManagerCompat.areNotificationsEnabled()) {
                    showDialog()
                }
            }
        }else{
            binding.tvTransferNet.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Writes the recording to a temporary file shared through FileProvider. The authority built
     * here must match the provider declared for the app, or getUriForFile throws.
     */
    private fun startVideoCaptureIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // When no app can record video, no capture starts and the page gets null.
        if (takeVideoIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            // If the file cannot be created, no capture starts and the page gets null.
            try {
                photoFile = createVideoFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                mVideoOutputUri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".FileProvider",
                    photoFile
                )

                // The grant flags let the camera app write into the content Uri, which it could
                // not open otherwise.
                takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoOutputUri)
                // A value of 1 asks the camera app for high quality.
                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

                // The result comes back in onActivityResult under REQUEST_CODE_VIDEO_CAPTURE.
                startActivityForResult(takeVideoIntent, REQUEST_CODE_VIDEO_CAPTURE)
                return
            }
        }
        videoPathCallback?.onReceiveValue(null)
        videoPathCallback = null
    }

    private fun checkPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        val audioPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        )
        val writePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // True only when camera, audio and storage are all granted; one missing permission sends
        // callers into the request flow.
        return cameraPermission == PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The default code 12 leads to a video capture once permission is granted; false uses 99,
     * which answers a pending page media request instead.
     */
    private fun requestPermissions(isNeedRequestCode: Boolean = true) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            if (isNeedRequestCode) REQUEST_CODE_PERMISSION else 99
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The web container sees the key first, for example to step back in page history; true
        // means it consumed the key.
        if (mAgentWeb?.handleKeyEvent(keyCode, event) == true){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (mAgentWeb != null &&mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
            mAgentWeb?.webCreator?.webView?.goBack()
        } else {
            handleAppExit()
        }
    }

    /**
     * Two presses within 2000 ms exit. For example, a press at t shows the toast and records t;
     * another at t+1500 exits, while one at t+2500 shows the toast again and restarts the window.
     */
    private fun handleAppExit() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - backPressedTime > 2000) {
            backPressedTime = currentTime
            ToastUtils.showShort("2秒内再按一次退出")
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Only the first result, the camera, is checked before the capture starts.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVideoCaptureIntent()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                videoPathCallback?.onReceiveValue(null)
                videoPathCallback = null
            }
        } else if (requestCode == 99) {
            // Rechecks all three permissions instead of reading grantResults, then grants or
            // denies the held page request.
            pagePermissionRequest?.let { if (checkPermissions()) it.grant(it.resources) else it.deny() }
            pagePermissionRequest = null
        }
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        // File.createTempFile adds random digits between prefix and suffix, giving a name like
        // VIDEO_<stamp>_<digits>.mp4. If getExternalFilesDir returns null, the file goes to the
        // default temporary directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val fileName = "VIDEO_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        return File.createTempFile(fileName, ".mp4", storageDir)
    }

    /**
     * 打开文件选择器
     */
    private fun openFileChooser(mimeType: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimeType
        fileChooserLauncher.launch(Intent.createChooser(intent, "选择图片"))
    }

    private fun handleFileChooser(
        acceptTypes: Array<String>?,
        isCaptureEnabled: Boolean
    ): Boolean {
        if (acceptTypes == null || acceptTypes.isEmpty()) {
            return false
        }

        for (acceptType in acceptTypes) {
            if ("video/*" == acceptType) {
                // Video with capture goes to the camera, directly or after the permission request
                // with code 12; video without capture opens a picker filtered to video.
                if (isCaptureEnabled) {
                    if (checkPermissions()) {
                        startVideoCaptureIntent()
                    } else {
                        requestPermissions()
                    }
                } else {
                    openFileChooser("video/*")
                }
                return true
            } else if ("image/*" == acceptType) {
                openFileChooser("image/*")
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_VIDEO_CAPTURE) {
            // Without a waiting callback there is no one to answer, so the result is dropped.
            if (this.videoPathCallback == null) return


            var results: Array<Uri>? = null
            // A returned data Uri is preferred over the output Uri. A cancelled capture sends null
            // to the page.
            if (resultCode == RESULT_OK) {
                if (data != null && data.data != null) {
                    // Handle result from file picker
                    results = arrayOf(data.data!!)
                } else if (mVideoOutputUri != null) {
                    // Handle result from video capture
                    results = arrayOf(mVideoOutputUri!!)
                }
            }

            this.videoPathCallback!!.onReceiveValue(results)
            this.videoPathCallback = null
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the line list is fetched again each time the activity returns
        // to the foreground.
        if (BuildConfig.VPN_ENABLE){
            getVpnAddress()
        }
    }


    /**
     * Fetches the line list from a fixed address built into this method.
     */
    private fun getVpnAddress() {
        val mVpnAddress = "https://lines.example/trojin.json"
        if (TextUtils.isEmpty(mVpnAddress)) {
            return
        } else {
            getVpnLineData(mVpnAddress)
        }
    }

    /**
     * Same fetch, but the address comes from the "vpn_address" preference, and nothing happens
     * when it is empty.
     */
    private fun readVpnAddressFromCache() {
        val mVpnAddress: String = WKSharedPreferencesUtil.getInstance().getSP("vpn_address")
        if (!TextUtils.isEmpty(mVpnAddress)) {
            getVpnLineData(mVpnAddress)
        }
    }

    /**
     * Null or empty labels fall back to the default button texts. The confirm button opens this
     * app's system details page, where notifications can be turned on; cancel only closes the
     * dialog, and a touch outside does not.
     */
    fun showDialog(canStr: String? = null, sureStr: String? = null) {
        // 创建 AlertDialog.Builder
        val builder = AlertDialog.Builder(this)

        // 设置对话框标题和消息
        builder.setTitle("权限申请")
        builder.setMessage("获取通知权限以保证软件正常运行")

        // 设置“取消”按钮
        val cancel = if (TextUtils.isEmpty(canStr)) "取消" else canStr
        val sureMsg = if (TextUtils.isEmpty(sureStr)) "确定" else sureStr
        builder.setNegativeButton(cancel) { dialog, which ->

        }

        // 设置“确认”按钮
        builder.setPositiveButton(sureMsg) { dialog, which ->
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }

        // 创建并显示对话框
        val alertDialog: AlertDialog = builder.create()
        //点击边缘不消失
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }
    }

/*
 * Imports server configurations from a string, chooses the first stored server and starts the
 * V2Ray service, or stops that service. The import runs in an IO coroutine, then a nested Main
 * coroutine shows toasts and calls the service; each call creates its own CoroutineScope.
 */
package com.belvetec.ang

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.AngConfigManager
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.Utils
import com.belvetec.ang.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object VpnManagerDiy {
    fun init() {

    }

    fun startVpn(server: String,mContext: Context) {
        //导入服务器信息
        CoroutineScope(Dispatchers.IO).launch {
            // The returned count decides the path: zero or less shows only a failure toast and
            // starts nothing.
            var configCount = AngConfigManager.importBatchConfig(server, Utils.getUuid(), true)
            Log.e("RUM", "============2//CoroutineScope=" + configCount)
            delay(500L)

            launch(Dispatchers.Main) {

                if (configCount <= 0) {
                    Toast.makeText(mContext, "获取线路失败", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(mContext, "获取线路成功", Toast.LENGTH_SHORT).show()
                    var list = MmkvManager.decodeServerList();
                    Log.i("RUM", "decodeServerList SIZE=" + list.size)
                    for (s in list) {
                        Log.i("RUM", "decodeServerList SIZE=" + s)
                    }
                    Log.i("RUM", "V2RayServiceManager startV2Ray")

                    // The first entry of the freshly decoded server list is recorded under
                    // SELECTED_SERVER before the service is started.
                    MmkvManager.mainStorage?.encode("SELECTED_SERVER", list[0])
                    Log.i("RUM", "V2RayServiceManager encode")
                    // A running service is stopped first, then the Main coroutine suspends 2000
                    // ms, without blocking the thread, before starting again.
                    if (MainViewModel.isRunning.value == true) {
                        Log.e("RUM", "stop V2Ray::CONTEXT")
                        Toast.makeText(mContext, "切换线路中", Toast.LENGTH_SHORT).show()
                        Utils.stopVService(mContext)
                        delay(2000L)
                    }
                    V2RayServiceManager.startV2Ray(mContext)
                    Log.i("RUM", "V2RayServiceManager encode2232")

                }
            }
        }
    }

    fun stopVpn(mContext: Context) {
        // No IO work happens here; it only switches to Main to stop the service and show a toast.
        CoroutineScope(Dispatchers.IO).launch {


            launch(Dispatchers.Main) {
                Utils.stopVService(mContext)
                Toast.makeText(mContext, "服务关闭", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

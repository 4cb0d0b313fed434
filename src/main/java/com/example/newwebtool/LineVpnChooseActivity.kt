/*
 * Lets the user pick a line from the app-wide list MyApplication.mVpnLineInfo, with the line
 * stored in lineChoose already selected. Taps in the adapter only change the pending choice. The
 * sure button saves it to lineChoose, posts an EventVpnPack with its address and closes the
 * screen; the close button only posts an event.
 */
package com.example.newwebtool

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.example.newwebtool.adapter.ChooseLineVpnAdapter
import com.example.newwebtool.model.EventBase
import com.example.newwebtool.model.EventVpnPack
import com.example.newwebtool.model.VpnNodeInfo

import org.greenrobot.eventbus.EventBus

class LineVpnChooseActivity : BaseActivity() {
    /**
     * Pending choice, set by the preselect loop or an adapter tap and saved to lineChoose only by
     * the sure button.
     */
    var mChooseLine: VpnNodeInfo? = null
    var selectPosition = 0
    private val mAdapter by lazy {
        ChooseLineVpnAdapter { node, position ->
            mChooseLine = node
            selectPosition = position
        }
    }

    fun initView() {
        findViewById<View>(R.id.backIv).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.titleCenterTv).text = "切换线路"

        val vpnNodeRv = findViewById<RecyclerView>(R.id.rvLine)
        val sureBtn = findViewById<View>(R.id.tvSure)
        val closeBtn = findViewById<View>(R.id.tvClose)
        vpnNodeRv.adapter = mAdapter
        // Until MainActivity has fetched the line list, it is empty and no rows show.
        val mVpnLineInfo = MyApplication.mVpnLineInfo
        // Sets isChoose on the shared node objects. With lineChoose 2 and four lines, only index 2
        // is marked and preselected. If lineChoose is past the end of the list, nothing is
        // preselected and sure does nothing until a row is tapped.
        mVpnLineInfo.forEachIndexed { index, vpnNodeInfo ->
            vpnNodeInfo.isChoose = index == lineChoose
            if (index == lineChoose) {
                mChooseLine = vpnNodeInfo
                selectPosition = index
            }
        }
        mAdapter.setNewInstance(mVpnLineInfo)

        sureBtn.setOnClickListener {
            val chooseLine = mChooseLine ?: return@setOnClickListener
            if (chooseLine.address.isNullOrEmpty()) {
                ToastUtils.showShort("无效线路,请选择其他线路")
            } else {
                lineChoose = selectPosition
                EventBus.getDefault().post(EventVpnPack(chooseLine.address))
                finish()
            }
        }

        closeBtn.setOnClickListener {
            EventBus.getDefault().post(EventBase(201))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_line_choose_layout)
        initView()
    }

    companion object{
        /**
         * Kept in the companion, so it outlasts this screen but starts at 0 in each new process.
         */
        var lineChoose=0
    }
}

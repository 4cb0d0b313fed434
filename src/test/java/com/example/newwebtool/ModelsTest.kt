/*
 * Parses sample JSON with Gson into the app's response models and checks the values and flags they
 * expose. This covers success against invalid-token responses, last-page detection for paged
 * lists, and the two line-list shapes.
 */
package com.example.newwebtool

import com.example.newwebtool.model.HttpData
import com.example.newwebtool.model.HttpListData
import com.example.newwebtool.model.LinesModel
import com.example.newwebtool.model.VpnLineInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelsTest {
    /**
     * The reified type goes into a TypeToken subclass, so generic models such as HttpData<String>
     * keep their type argument when Gson reads them.
     */
    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun httpDataTellsSuccessFromAnInvalidToken() {
        val ok = parse<HttpData<String>>("""{"errorCode":0,"errorMsg":"ok","data":"payload"}""")
        assertTrue(ok.isRequestSuccess)
        assertFalse(ok.isTokenInvalidation)
        assertEquals("ok", ok.message)
        assertEquals("payload", ok.data)

        val expired = parse<HttpData<String>>("""{"errorCode":1001,"errorMsg":"token expired"}""")
        assertFalse(expired.isRequestSuccess)
        assertTrue(expired.isTokenInvalidation)
        // An errorCode of 1001 both fails the request and marks the token invalid.
        assertEquals(1001, expired.code)
    }

    @Test
    fun aListPageIsLastOncePageIndexReachesThePageCount() {
        // Builds a one-item page from the given counts and reads only isLastPage.
        fun page(total: Int, size: Int, index: Int) = parse<HttpListData<String>>(
            """{"errorCode":0,"data":{"items":["a"],"totalNumber":$total,"pageSize":$size,"pageIndex":$index}}"""
        ).data.isLastPage
        // With 25 items at 10 per page there are 3 pages, so index 2 is not last and index 3 is. A
        // page size of 0 is never treated as last.
        assertFalse(page(25, 10, 2))
        assertTrue(page(25, 10, 3))
        assertFalse(page(25, 0, 3))
    }

    @Test
    fun lineModelsReadTheirJson() {
        val lines = parse<LinesModel>("""{"url":"https://a.example","lines":[{"name":"HK","address":"trojan://p@h:1","isChoose":true}]}""")
        assertEquals("https://a.example", lines.url)
        assertEquals("HK", lines.lines[0].name)
        assertEquals("trojan://p@h:1", lines.lines[0].address)
        assertTrue(lines.lines[0].isChoose)

        val info = parse<VpnLineInfo>(
            """{"code":200,"msg":"ok","data":{"total":1,"pages":1,"maxLimit":500,
              "records":[{"lineName":"HK","serverPort":443,"isOnline":1,"vmess":"vmess://x"}]}}"""
        )
        assertEquals(200, info.code)
        // maxLimit is a number in the JSON but a string in the model, and Gson reads it as "500".
        assertEquals("500", info.data.maxLimit)
        val record = info.data.records[0]
        assertEquals("HK", record.lineName)
        assertEquals(443, record.serverPort)
        // isOnline stays the int 1 rather than a boolean.
        assertEquals(1, record.isOnline)
        assertEquals("vmess://x", record.vmess)
    }
}

/*
 * Routes Media3 reads to one of two delegates, chosen again on each open: URIs with the asset
 * scheme go to an AssetDataSource and every other URI goes to ListenFileDataSource. open records
 * the chosen delegate, and getUri, getResponseHeaders, read and close forward to it. Before any
 * open, read returns 0, headers are an empty map and getUri is null. The nested Factory builds a
 * fresh instance for each createDataSource call.
 */
package com.qualevel.wrd.service

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.AssetDataSource
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec

@OptIn(UnstableApi::class)
class ListenDataSource(val context: Context) : BaseDataSource(false) {
    /**
     * Both delegates are lazy, so each one is built only when the first URI of its kind is opened
     * and is then reused by later opens.
     */
    private val assetsDataSource by lazy { AssetDataSource(context) }
    private val listenFileDataSource by lazy { ListenFileDataSource() }
    private var dataSource: BaseDataSource? = null

    override fun open(dataSpec: DataSpec): Long {
        val dataSource =
            if (dataSpec.uri.scheme == "asset") assetsDataSource else listenFileDataSource
        this.dataSource = dataSource
        return dataSource.open(dataSpec)
    }

    override fun getUri(): Uri? {
        return this.dataSource?.uri
    }

    override fun getResponseHeaders(): MutableMap<String, MutableList<String>> {
        return this.dataSource?.responseHeaders ?: mutableMapOf()
    }

    override fun close() {
        this.dataSource?.close()
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return this.dataSource?.read(buffer, offset, length) ?: 0
    }

    @UnstableApi
    class Factory(val context: Context) : DataSource.Factory {
        override fun createDataSource(): DataSource {
            return ListenDataSource(context)
        }
    }
}

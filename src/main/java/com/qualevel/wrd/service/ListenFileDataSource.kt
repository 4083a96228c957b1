/*
 * Reads local audio files for Media3 playback through a RandomAccessFile. If the URI's path cannot
 * be opened, it falls back to another file in the same directory that carries the same audio id.
 * open resolves the file, seeks to the requested position and works out how many bytes may be
 * read. read hands out at most that many bytes, and close releases the file. The BaseDataSource
 * transfer hooks run in the order initializing, started, transferred, ended. Failures surface as
 * FileDataSourceException with a PlaybackException error code.
 */
package com.qualevel.wrd.service

import android.net.Uri
import android.system.ErrnoException
import android.system.OsConstants
import android.text.TextUtils
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.FileDataSource.FileDataSourceException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.math.min

@OptIn(UnstableApi::class)
class ListenFileDataSource : BaseDataSource(false) {
    /**
     * Assigned in open before seeking, so close can still release the handle when the rest of open
     * throws.
     */
    private var file: RandomAccessFile? = null
    private var uri: Uri? = null
    /**
     * Holds the bytes still allowed in this open. read subtracts each chunk it reads and reports
     * end of input once this reaches 0.
     */
    private var bytesRemaining: Long = 0
    /**
     * Is true only between a successful open and close, so transferEnded is reported once and
     * never for an open that failed.
     */
    private var opened = false

    @Throws(FileDataSource.FileDataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri

        transferInitializing(dataSpec)
        // uri was just assigned from dataSpec, so the !! holds here. openLocalFile throws
        // FileDataSourceException when no file can be opened.
        val file = openLocalFile(uri!!)
        this.file = file

        bytesRemaining = try {
            file.seek(dataSpec.position)

            // With no length given, the range runs to the end of the file. For example, a
            // 10000-byte file opened at position 4000 leaves 6000 bytes.
            if (dataSpec.length == C.LENGTH_UNSET.toLong())
                file.length() - dataSpec.position
            else
                dataSpec.length
        } catch (e: IOException) {
            throw FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        }

        // A position past the end, such as 12000 in a 10000-byte file, gives -2000 and is rejected
        // as out of range.
        if (bytesRemaining < 0) {
            throw FileDataSourceException(null, null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)
        }

        // Set only here, after validation, so transferStarted is paired with exactly one
        // transferEnded in close.
        opened = true
        transferStarted(dataSpec)
        return bytesRemaining
    }

    @Throws(FileDataSource.FileDataSourceException::class)
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        // A zero-length request returns 0 before the end check, so it never signals end of input.
        if (length == 0) return 0

        if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT

        try {
            // The request is capped by bytesRemaining. For example, with 6000 bytes left and a
            // length of 8192, at most 6000 bytes are read.
            val bytesRead = Util.castNonNull(file).read(
                buffer, offset, min(bytesRemaining.toDouble(), length.toDouble()).toInt()
            )

            // RandomAccessFile.read returns -1 at end of file, which is the value of
            // C.RESULT_END_OF_INPUT. The guard keeps that -1 from changing bytesRemaining.
            if (bytesRead > 0) {
                bytesRemaining -= bytesRead.toLong()
                bytesTransferred(bytesRead)
            }
            return bytesRead
        } catch (e: IOException) {
            throw FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        }
    }

    override fun getUri(): Uri? {
        return uri
    }

    @Throws(FileDataSource.FileDataSourceException::class)
    override fun close() {
        uri = null
        try {
            if (file != null) {
                file!!.close()
            }
        } catch (e: IOException) {
            throw FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        } finally {
            // The finally block clears the handle and ends the transfer even when closing the file
            // throws, which leaves the instance ready for another open.
            file = null
            if (opened) {
                opened = false
                transferEnded()
            }
        }
    }

    @Throws(FileDataSource.FileDataSourceException::class)
    private fun openLocalFile(uri: Uri): RandomAccessFile {
        try {
            // The path is tried as it stands first. A null path is turned into
            // FileNotFoundException so it takes the same fallback as a missing file.
            return RandomAccessFile(uri.path ?: throw FileNotFoundException(), "r")
        } catch (original: FileNotFoundException) {
            return try {
                return lookForAudioById(uri.path)
            } catch (e: FileNotFoundException) {
                // If the fallback also fails, a query or fragment on the URI is reported as a
                // runtime-check failure, since those parts are not part of the path that was
                // tried.
                if (!TextUtils.isEmpty(uri.query) || !TextUtils.isEmpty(uri.fragment)) {
                    throw FileDataSourceException(
                        String.format(
                            "uri has query and/or fragment, which are not supported. "
                                    + "Did you call Uri.parse() on a string containing '?' or '#'? "
                                    + "Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s",
                            uri.path, uri.query, uri.fragment
                        ), e, PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK
                    )
                }
                // Otherwise the error code comes from the first attempt's cause: an EACCES errno
                // means no permission, and anything else means file not found.
                throw FileDataSourceException(
                    e,
                    if (Api21.isPermissionError(
                            original.cause
                        )
                    ) PlaybackException.ERROR_CODE_IO_NO_PERMISSION else PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
                )
            }
        } catch (e: SecurityException) {
            // FileDataSourceException is an IOException, so the exceptions thrown above pass these
            // catches unchanged. Only runtime failures land here, with SecurityException mapped to
            // a permission error.
            throw FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_NO_PERMISSION)
        } catch (e: RuntimeException) {
            throw FileDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        }
    }


    @Throws(FileNotFoundException::class)
    private fun lookForAudioById(path: String?): RandomAccessFile {
        if (path == null) {
            throw FileNotFoundException()
        }

        try {
            // For example, for /music/abc_42_x.mp3, filename is abc_42_x.mp3 and dirPath is
            // /music/, which keeps its trailing slash for the concatenation below.
            val filename = path.takeLastWhile { it != '/' }
            val dirPath = path.dropLast(filename.length)

            // The audio id sits between the first and the last '_' of the file name;
            // any file in the same directory carrying that id is played instead.
            val idAndAuthorToBePlayed = filename.dropWhile { it != '_' }.drop(1)
            // Continuing the example, 42_x.mp3 is cut down to 42. A name with more underscores,
            // such as a_b_42_x.mp3, yields b_42, and its toInt throws.
            val audioId = idAndAuthorToBePlayed.dropLastWhile { it != '_' }.dropLast(1).toInt()

            val fileList = File(dirPath).list()
            // The first listed name that contains _42_ is taken.
            val fileName = fileList?.find { it.contains("_" + audioId + "_") }

            return RandomAccessFile(dirPath + fileName, "r")
        } catch (e: Exception) {
            // Every failure in the lookup, parse errors included, becomes FileNotFoundException,
            // which openLocalFile then maps to an error code.
            throw FileNotFoundException()
        }
    }

    private object Api21 {
        fun isPermissionError(e: Throwable?): Boolean {
            return e is ErrnoException && e.errno == OsConstants.EACCES
        }
    }
}

/*
 * Downloads documents over HTTP into a local folder and returns their local file paths.
 * downloadAll works in the background on a two-thread pool and skips files that already exist.
 * retrieveAbsolutePath runs on the caller's thread and downloads only when the file is missing.
 * Both name the file through getAbsolutePath and fetch it through download, using one shared
 * OkHttp client that retries a 401 with the configured Basic credentials.
 */
package fenrivik.repository.document

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor

import fenrivik.model.DocumentModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class DocumentRepositoryImpl constructor(
    private val storagePath: File,
    private val basicAuthorization: String?
) : DocumentRepository {
    companion object {

        /**
         * Maps the MIME type to the folder and suffix used by getAbsolutePath; any other type
         * throws, so such documents can never be stored or looked up.
         */
        fun fileExtension(mime: String) = when (mime) {
            "application/pdf" -> "pdf"
            "image/png" -> "png"
            else -> throw IllegalStateException("Type not supported: [$mime]")
        }
    }

    /**
     * The pool has two threads, so no more than two background downloads run at once; the scope
     * below launches every downloadAll coroutine on it.
     */
    private val dispatcher by lazy { Executors.newFixedThreadPool(2).asCoroutineDispatcher() }
    private val scope = CoroutineScope(context = dispatcher)

    /**
     * Create authenticator to automatically add Header authorization only when receiving 401
     */
    private val authenticator by lazy {
        object : Authenticator {
            override fun authenticate(
                route: Route?,
                response: Response
            ): Request? {
                // Returning null tells OkHttp to stop retrying: either no credentials are set, or
                // the request already carried an Authorization header, so a second 401 ends the
                // exchange instead of looping.
                return if (basicAuthorization.isNullOrBlank()) null
                else if (response.request().header("Authorization").isNullOrBlank()) {
                    response.request().newBuilder()
                        .header("Authorization", basicAuthorization)
                        .build()
                } else null
            }
        }
    }

    /**
     * Create Log Interceptor
     */
    private val logInterceptor by lazy {
        LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.HEADERS)
            .request("REQ[DOC]")
            .response("RES[DOC]")
            .build()
    }

    private val httpClient by lazy {
        OkHttpClient.Builder()
            .authenticator(authenticator)
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(logInterceptor)
            .build()
    }

    override fun downloadAll(documents: MutableList<DocumentModel>) {
        documents.forEach { document ->
            scope.launch {
                try {
                    // Any failure is swallowed here so one document cannot stop the others; this
                    // includes IllegalStateException from an unsupported MIME type and IOException
                    // from the download.
                    val path = getAbsolutePath(document)
                    if (!File(path).exists()) download(document)
                } catch (ex: Exception) {
                    // Ignored; a missing document is fetched again when its path is requested
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun retrieveAbsolutePath(document: DocumentModel): String? {
        val path = getAbsolutePath(document)
        // Unlike downloadAll, failures reach the caller here: IOException from download, or
        // IllegalStateException for an unsupported MIME type.
        return if (!File(path).exists()) download(document) else path
    }

    @Throws(IOException::class)
    fun download(document: DocumentModel): String {
        val request: Request = Request.Builder()
            .url(document.url)
            .build()
        return FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).use { response ->
        if (response.isSuccessful) {
            val path = getAbsolutePath(document)
            val file = File(path)
            val parent = file.parentFile
            // Creates the documents/<ext> folders on first use.
            if (parent != null && !parent.exists()) parent.mkdirs()
            try {
                // A null body leaves an empty file, and its path is still returned.
                FileOutputStream(file).use { output ->
                    val input = response.body()?.byteStream()
                    input?.copyTo(output)
                }
            } catch (ex: IOException) {
                // Removes the partial file so that a later exists check triggers a fresh download
                // rather than returning truncated content.
                file.delete()
                throw ex
            }
            return path
        } else throw IOException("Error downloading document")
        }
    }

    fun getAbsolutePath(document: DocumentModel): String {
        val ext = fileExtension(document.mime)
        // Keeps only the digits of the URL, so a URL ending in files/42?v=7 with application/pdf
        // becomes storagePath/documents/pdf/427.pdf; URLs with the same digits share one file.
        val name = document.url.replace("[^0-9]".toRegex(), "")
        return "$storagePath/documents/$ext/$name.$ext"
    }
}

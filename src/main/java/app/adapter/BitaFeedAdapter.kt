/*
 * Shows a feed of BitaItem rows, picked per row by its type string: "nota" rows get an item
 * renderer and a horizontal photo thumbnail strip, "foto" rows get a document renderer, and other
 * types hide text and image. The renderers run as GlobalScope coroutines, not inline during
 * binding. The nested holder resolves a UserInfo by checking the local store first. Otherwise it
 * calls the getUserInfo cloud function and stores the answer before resuming the caller.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.NotaAccesor
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UserInfo
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BitaFeedAdapter(_data: List<BitaItem>): RecyclerView.Adapter<BitaFeedAdapter.BitaFeedViewHolder>() {

    /**
     * Exposed as a plain Java field that getItemCount and binding read directly, so assigning a
     * new list does not by itself notify the RecyclerView.
     */
    @JvmField var items = _data

    companion object {
        /**
         * Companion state: one map shared by every adapter instance for the life of the process.
         */
        var userInfoMap = mutableMapOf<String, UserInfo>()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BitaFeedViewHolder, i: Int) {
        val item = this.items[i]

        if(item.type == "nota"){
            // Wraps the nota in a mutable box that is handed to the renderer coroutine.
            var nota = Ref.ObjectRef<NotaAccesor>()

            nota.element = item.asNota()

            GlobalScope.launch {
                FeedItemRenderer(holder, item, nota).render()
            }
        } else if(item.type == "foto"){
            GlobalScope.launch {
                FeedDocumentRenderer(holder, item).render()
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.bita_item_text).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.bita_item_image).visibility = View.GONE
        }


        // Thumbnail visibility is set on every branch because holders are recycled, and a row that
        // once showed photos would otherwise keep its strip. For a nota with 3 fotos, a new
        // PhotosAdapter gets the 3 urls and the strip is shown; a foto row hides it.
        if(item.type == "nota") {
            val adjuntos = item.asNota().fotos

            if (adjuntos.count() >= 1) {
                holder.itemView.findViewById<RecyclerView>(R.id.images_thumbnails).visibility = View.VISIBLE

                val adapter = PhotosAdapter(adjuntos.map { it.url})
                holder.itemView.findViewById<RecyclerView>(R.id.images_thumbnails).adapter = adapter

                holder.itemView.findViewById<RecyclerView>(R.id.images_thumbnails).layoutManager = LinearLayoutManager(holder.itemView.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            } else {

                holder.itemView.findViewById<RecyclerView>(R.id.images_thumbnails).visibility = View.GONE

            }
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.images_thumbnails).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BitaFeedViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.bita_feed_item, parent, false)
        return BitaFeedViewHolder(rowView)
    }


    class BitaFeedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        companion object {
            fun loadUserPhoto(holder: BitaFeedViewHolder, info: UserInfo) {
                // Glide is asked to load only when photo is non-empty, and DiskCacheStrategy.ALL
                // keeps both the fetched data and the decoded resource on disk.
                if (info.photo != "") {
                    Glide.with(holder.itemView).load(info.photo).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.itemView.findViewById<ImageView>(R.id.bita_item_user_image))
                }
            }
        }

        class UserInfoSuccessListener(val cont: Continuation<UserInfo?>): OnSuccessListener<Any> {
            override fun onSuccess(data: Any){

                // Expects the callable's data to be a map whose users entry is a list of string
                // maps, and only the first user is used.
                var input = ((data as HttpsCallableResult).data as HashMap<*, *>)

                val users = input!!["users"] as ArrayList<HashMap<String,String>>

                if(users!!.size == 0){

                    cont.resume(null)
                    return
                }

                var userdata: HashMap<String,String> = users!!.get(0)

                val user = UserInfo(userdata["uid"].toString(), userdata["name"].toString(), userdata["photo"].toString())

                GlobalScope.launch {
                    // Resuming is left to SaveUserInfoCoroutine, so the caller continues only
                    // after the user is stored.
                    SaveUserInfoCoroutine(this@UserInfoSuccessListener, user)
                }
            }
        }

        class SaveUserInfoCoroutine(private val field: UserInfoSuccessListener, private val info: UserInfo) {
            init {
                insert(info)
            }
            private fun insert(info: UserInfo) = CoroutineScope(Dispatchers.IO).launch {
                // Runs on IO, and inserting before resume means the user is already stored when
                // fetchUserInfo returns.
                LocalStore.database?.supportDao?.insertAll(info)

                field.cont.resume(info)
            }
        }

        /**
         * Returns the cached UserInfo for s when present; otherwise it suspends until the
         * callable's success listener resumes with the stored user, or with null when no user came
         * back.
         */
        suspend fun fetchUserInfo(s: String?): UserInfo? {

            var local = LocalStore.database?.supportDao?.get(s);
            if(local != null){
                return local
            }
            local = suspendCoroutine { cont ->

                var functions = FirebaseFunctions.getInstance()

                var fxn = functions
                    .getHttpsCallable("getUserInfo")

                var res = fxn.call(hashMapOf("ids" to arrayListOf(s)))

                res
                    .addOnSuccessListener(UserInfoSuccessListener(cont))
            }

            return local
        }
    }

}

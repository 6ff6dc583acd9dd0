/*
 * Shows attachments as thumbnails in a RecyclerView. Image types are loaded by URL through Glide
 * and drawn in grayscale while not yet synced. Any other type gets a generic file icon with its
 * extension painted onto a 256×256 bitmap. A progress bar appears when the URL has no "http" in
 * it. Each bind stores the attachment in the holder, and the click listeners set once in
 * onCreateViewHolder read it at click time, so their events always carry the item most recently
 * bound.
 */
package app.adapter

import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento

class AdjuntoAdapter(data: List<ArchivoAdjunto>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fired with the bound attachment when the whole item view is tapped.
     */
    val imageClickEvent = Evento<ArchivoAdjunto>()
    /**
     * Fired with the bound attachment when the item's close button is tapped.
     */
    val deleteEvent = Evento<ArchivoAdjunto>()

    /**
     * Read on every getItemCount and bind, so swapping it via setItems takes effect only once the
     * adapter is notified.
     */
    var adjuntos: List<ArchivoAdjunto> = data

    /** Replaces the attachments shown; the caller notifies the change. */
    fun setItems(items: List<ArchivoAdjunto>) {
        adjuntos = items
    }

    override fun getItemCount(): Int {
        return adjuntos.size
    }

    class AdjuntoHolder(v: View) : RecyclerView.ViewHolder(v){
        /**
         * Starts empty and is overwritten on each bind; the listeners read this field rather than
         * capturing a value, so recycled holders report their current item.
         */
        var adjunto = ArchivoAdjunto()

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AdjuntoHolder.
        val context = holder as AdjuntoHolder
        val url = adjuntos[position]
        val cacheStrategy = DiskCacheStrategy.ALL
        context.adjunto = url
        val image = holder.itemView.findViewById<ImageView>(R.id.image_item_tumb)

        // Exact, case-sensitive match on the type string, so "JPG" takes the file-icon branch.
        if(url.type == "jpg" || url.type == "jpeg" || url.type == "png" || url.type == "gif" || url.type == "foto"){


            Glide.with(holder.itemView.context)
                .load(url.url)
                .diskCacheStrategy(cacheStrategy)
                .placeholder(R.drawable.round_corner)
                .apply(RequestOptions().centerCrop())
                .into(image)

            // Unsynced images get saturation 0, which renders them in grayscale.
            if(!url.sync){
                var matrix = ColorMatrix()
                matrix.setSaturation(0f)

                var filter = ColorMatrixColorFilter(matrix)
                image.colorFilter = filter
            }else{
                // Holders are recycled, so a filter left from an earlier unsynced item must be
                // cleared here.
                image.colorFilter = null
            }
        }else{

            // Non-image attachments show a generic file icon with the extension drawn on it
            var bm = image.context.resources.getDrawable(R.drawable.ic_fileicon,  null).toBitmap(256, 256)
            var canvas = Canvas(bm)
            // Shifts the left-aligned text left by 10 px per character beyond two: with a 256 px
            // canvas, "pdf" starts at 128 - 10 = 118 and "docx" at 108.
            var xPos = (canvas.width / 2) - 10 * (url.type.length - 2).toFloat()
            var yPos = (canvas.height / 2).toFloat()

            var paint = TextPaint()
            paint.strokeWidth = 2f
            paint.color = holder.itemView.context.getColor(R.color.oscurotexto)
            paint.style = Paint.Style.FILL
            paint.textSize =30f

            canvas.drawText(url.type.uppercase(), xPos, yPos, paint)

            Glide.with(holder.itemView.context)
                .load(bm)
                .diskCacheStrategy(cacheStrategy)
                .placeholder(R.drawable.round_corner)
                .apply(RequestOptions().centerCrop())
                .into(holder.itemView.findViewById<ImageView>(R.id.image_item_tumb))

            // Clears any grayscale filter left on this recycled ImageView by an earlier image
            // item.
            image.colorFilter = null


        }
        // A URL with no "http" anywhere shows a determinate progress bar; any URL containing it
        // hides the bar.
        if(url.url.indexOf("http") == -1){
            var progres = holder.itemView.findViewById<ProgressBar>(R.id.image_progressBar)
            progres.visibility = View.VISIBLE
            (holder.itemView.findViewById<ProgressBar>(R.id.image_progressBar)).isIndeterminate=false
        } else {
            var progres = holder.itemView.findViewById<ProgressBar>(R.id.image_progressBar)
            progres.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: AdjuntoHolder
        val view = LayoutInflater.from(parent.context).inflate(R.layout.imageitem, parent, false)
        holder = AdjuntoHolder(view)
        // The holder is created before this lambda runs, so the click reads whatever attachment
        // was bound last.
        view.findViewById<View>(R.id.image_item_close_button).setOnClickListener {
            deleteEvent.invoke((holder.adjunto))
        }
        holder.itemView.setOnClickListener {
            imageClickEvent.invoke((holder.adjunto))
        }

        return holder
    }


}

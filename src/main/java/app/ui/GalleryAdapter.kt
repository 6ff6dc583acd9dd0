/*
 * Shows gallery entries in a RecyclerView grid: photos are loaded from their URL with Glide, and
 * files get a generic file icon with their uppercase file type drawn on it. Every row uses one
 * FotoViewHolder, which keeps the bound GaleriaFotoData so its single click listener, set once in
 * init, hands the current item to the onClick action attached in onCreateViewHolder.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

/**
 * Adaptador para la galeria de recursos.
 */
class GalleryAdapter (
    private val fotos: MutableList<GaleriaFotoData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() : Int {
        return fotos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FotoViewHolder; storing the item
        // on the holder lets a later click pass the entry now shown.
        val fotoHolder: FotoViewHolder = holder as FotoViewHolder
        val item: GaleriaFotoData = fotos[position]
        fotoHolder.foto = item

        val url = item.url

        if(item.type == "foto") {
            Glide.with(fotoHolder.itemView)
                    .asDrawable()
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(fotoHolder.itemView.findViewById<ImageView>(R.id.image_item_pdf_viewer))
        }
        else if(fotoHolder.foto.type == "archivo") {
            val data = fotoHolder.foto.data
            // An "archivo" entry without a BitaItem gets no image loaded.
            if(data != null) {
                val drawable = fotoHolder.itemView.context.resources.getDrawable(R.drawable.ic_fileicon, null)
                val bitmap = drawable.toBitmap(256, 256)
                val canvas = Canvas(bitmap)
                // The text starts at the bitmap's centre shifted 10 px left per character of the
                // item's type beyond two: for "archivo" (7 characters) x = 128 - 50 = 78.
                val x: Float = (canvas.width / 2 - (10 * (data.type.length - 2))).toFloat()

                val fileType = data.asFile().doc.type
                // The file type is drawn in capitals.
                val first = fileType.uppercase()
                // The text baseline sits at the vertical middle, 128 on the 256 px bitmap.
                val y: Float = (canvas.height / 2).toFloat()
                val paint = TextPaint()
                paint.strokeWidth = 2f
                paint.color = fotoHolder.itemView.context.getColor(R.color.oscurotexto)
                paint.style = Paint.Style.FILL
                paint.textSize = 30f
                canvas.drawText(first, x, y, paint)


                Glide.with(fotoHolder.itemView)
                    .load(bitmap)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(fotoHolder.itemView.findViewById<ImageView>(R.id.image_item_pdf_viewer))
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(group.context).inflate(R.layout.item_galeria_recursos, group, false)
        return FotoViewHolder(v).apply {
            // Every holder gets an ArchivoItemClickHandler built with the parent group, replacing
            // the no-op default.
            onClick = ArchivoItemClickHandler(group)
        }
    }

    class FotoViewHolder  (
            v: View
    ) : RecyclerView.ViewHolder(v) {
        object NoOpAction : (GalleryAdapter.GaleriaFotoData) -> Unit {
            override fun invoke(item: GaleriaFotoData) { /* NO-OP */ }
        }

        /**
         * This is a placeholder until the first bind, so a click before binding passes an empty
         * "foto" entry.
         */
        var foto: GaleriaFotoData = GaleriaFotoData("", 0L, "", null, "foto")
        var onClick: (GaleriaFotoData) -> Unit = NoOpAction
        init {
            // The listener reads foto and onClick at click time, so rebinding or reassigning them
            // needs no new listener.
            itemView.setOnClickListener {
                onClick(foto)
            }
        }
    }

    // Esta es la clase que contiene la información que se va a mostrar en Grid
    data class GaleriaFotoData (
        val url: String,
        val fecha: Long,
        val proyecto: String,
        val data: BitaItem?,
        val type: String
    )
}

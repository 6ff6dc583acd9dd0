/*
 * Runs a photo picker screen: a three-column grid of photos led by a camera tile, a drawer of
 * folders, and a horizontal strip of chosen photos inside a motion layout. onCreate builds the
 * three adapters, wires each to a handler from app.ui, and then starts ImagePickerLoader on a
 * background coroutine. Those helpers reach back into the activity through the companion's static
 * accessors to refill the grid, mark a folder or move the strip. done returns the chosen URIs
 * under "fotos" with code 5020, and results with that code that reach resultLauncher are handed to
 * AddPickedUrisAction.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.AddPickedUrisAction
import app.ui.FolderAdapter
import app.ui.FolderAdapter.Folder
import app.ui.ImageFolderSelectAction
import app.ui.ImagePickerAdapter
import app.ui.ImagePickerLoader
import app.ui.ImageRemoveHandler
import app.ui.ImageToggleHandler
import app.ui.PhotoPickerAdapter
import app.ui.PhotoPickerAdapter.Photo
import app.ui.editor.SolidActivity

import kotlinx.android.synthetic.main.activity_image_picker.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import androidx.drawerlayout.widget.DrawerLayout

@SuppressLint("NotifyDataSetChanged")
class ImagePicker : SolidActivity(){
    companion object{
        /**
         * The selection count of an empty strip; runAfterSelectionCollapsed compares
         * selectedImages.count() with it and with one more than it.
         */
        const val INITIAL_STATE=0

        /** The result code of the camera screen (CameraCaptureActivity), which this picker also returns. */
        const val requestCode = 5020

        // Accessors the picker's Java helpers use.
        @JvmStatic
        fun getSelectionAdapter(picker: ImagePicker): ImagePickerAdapter = picker.selection_adaper

        /**
         * Each accessor reads a lateinit field, so calling one before onCreate has assigned it
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getImageAdapter(picker: ImagePicker): PhotoPickerAdapter = picker.adap

        /**
         * Wraps the adapter's own images list, not the activity's images field.
         */
        @JvmStatic
        fun getImageSection(picker: ImagePicker) = ImageSection(picker.adap.images, picker.adap)

        @JvmStatic
        fun getFolderSection(picker: ImagePicker) = FolderSection(picker.folderAdap.folders, picker.folderAdap)

        @JvmStatic
        fun selectFolder(picker: ImagePicker, folder: Folder) = picker.selectFolder(folder)

        @JvmStatic
        fun showImages(picker: ImagePicker, list: List<Photo>) = picker.updateImages(ArrayList(list))

        @JvmStatic
        fun runAfterSelectionCollapsed(picker: ImagePicker, action: () -> Unit) = picker.runAfterSelectionCollapsed(action)
    }

    /** The photo grid: its list and adapter. */
    class ImageSection(@JvmField val images: MutableList<Photo>, @JvmField val adapter: PhotoPickerAdapter)

    /** The folder drawer: its list and adapter. */
    class FolderSection(@JvmField val folders: MutableList<Folder>, @JvmField val adapter: FolderAdapter)

    /** The camera screen's result handler: adds the photos it took through AddPickedUrisAction. */
    class PickResultHandler(@JvmField val picker: ImagePicker)

    // Puts "All" and "Camera" ahead of the other folders
    class FolderComparator : Comparator<Folder>{
        /**
         * Swaps the names All and Camera for the keys "-1" and "-10" and compares the strings.
         * Because "-1" is a prefix of "-10", All sorts before Camera, and other folders keep plain
         * string order among themselves. A null argument throws through !!.
         */
        override fun compare(o1: Folder?, o2: Folder?): Int {
            var name1=o1!!.name
            if(o1.name == "All")
                name1 = "-1"
            else if(o1.name == "Camera")
                name1 = "-10"
            var name2 = o2!!.name
            if(o2.name == "All")
                name2 = "-1"
            else if(o2.name == "Camera")
                name2 = "-10"
            return compareValues(name1,name2)
        }

    }

    lateinit var folderAdap:FolderAdapter
    lateinit var adap: PhotoPickerAdapter
    lateinit var selection_adaper: ImagePickerAdapter
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @JvmField
    var folders: MutableList<Folder> = ArrayList()
    @JvmField
    var images: MutableList<Photo> = ArrayList()
    @JvmField
    val selectedImages: MutableList<Photo> = ArrayList()

    init {
        MutableLiveData(ArrayList<Photo>())
    }

    /**
     * Folders are matched by name. The first folder already marked is cleared and redrawn only if
     * it differs from the given one, so picking the marked folder again just redraws it.
     */
    private fun selectFolder(folder:Folder){
        val alreadySelected: Folder? = folderAdap.folders.firstOrNull { it.selected }
        if (alreadySelected != null && alreadySelected.name != folder.name){
            alreadySelected.selected = false
            folderAdap.notifyItemChanged(folderAdap.folders.indexOf(alreadySelected))
        }
        folder.selected = true
        folderAdap.notifyItemChanged(folderAdap.folders.indexOf(folder))
    }

    /**
     * Refills the adapter's list in place, always with the camera tile first, and then redraws
     * everything because every position may have moved. An empty list leaves only the camera tile.
     */
    private fun updateImages(list:MutableList<Photo>){
        adap.images.clear()
        adap.images.addAll(createCameraItems())
        adap.images.addAll(list)
        adap.notifyDataSetChanged()
    }

    fun OpenDrawer(view : View?){
        findViewById<DrawerLayout>(R.id.image_picker_drawer).openDrawer(androidx.core.view.GravityCompat.START)
    }

    /**
     * Builds a placeholder Photo of kind CAMERA with empty strings and a null second field;
     * onCreate and updateImages put it first in the grid.
     */
    fun createCameraItems(): ArrayList<Photo>{
        val cameraItem= Photo("", null,"")
        cameraItem.type=Photo.PhotoKind.CAMERA
        return arrayListOf(cameraItem)
    }

    /**
     * Groups photos by folder name in order of first appearance. Each new folder takes the uri of
     * its first photo as its cover, and each later photo raises that folder's count. A selected
     * "All" entry holding the total is added when the list is not empty. For example, photos in A,
     * B, A give All with 3, then A, then B. An empty list gives no folders.
     */
    fun buildFolders(list: MutableList<Photo>): MutableList<Folder>{
        val items:LinkedHashMap<String,Folder> = LinkedHashMap()
        for (photo in list){
            if(!items.containsKey(photo.folder))
                items[photo.folder] = Folder(photo.folder,photo.uri)
            else
            {
                val folder: Folder? = items[photo.folder]
                folder?.run {
                    count += 1
                }
            }
        }
        val folders: MutableList<Folder> = ArrayList()

        if(list.size >= 1)
            folders.add(Folder("All",list[0].uri, list.size, true))

        folders.addAll(items.values)

        if(folders.size > 1)
            folders.sortWith(FolderComparator())

        return folders
    }

    /**
     * The result is set only when a photo is chosen. With none chosen, the activity closes and
     * keeps the platform's default canceled result.
     */
    fun done(view:View?){
        if (selectedImages.size >= 1){
            val intent = Intent()
            val uris = selectedImages.map { photo -> photo.uri }.toTypedArray()
            intent.putExtra("fotos", uris)
            setResult(5020,intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)
        adap = PhotoPickerAdapter(createCameraItems())
        pager.adapter=adap
        pager.layoutManager = GridLayoutManager(this,3)
        // An empty list here means the folder drawer starts with no entries.
        folders = buildFolders(ArrayList())
        folderAdap = FolderAdapter(folders)
        folder_recycler.adapter = folderAdap
        val folderLayoutManager = LinearLayoutManager(this)
        folderLayoutManager.orientation = LinearLayoutManager.VERTICAL
        folder_recycler.layoutManager = folderLayoutManager
        folderAdap.folderClickListener = ImageFolderSelectAction(this)
        selection_adaper = ImagePickerAdapter(selectedImages)
        selection_recycler.adapter = selection_adaper
        val selectionLayoutManager = LinearLayoutManager(this)
        selectionLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        selection_recycler.layoutManager = selectionLayoutManager
        selection_adaper.onItemClick = ImageRemoveHandler(this)
        adap.onSelect = ImageToggleHandler(this)
        // With no dispatcher given, GlobalScope runs the loader on a background thread. The loader
        // is not bound to this activity's lifecycle.
        GlobalScope.launch {
           ImagePickerLoader(this@ImagePicker).run()
        }
        // Registration has to happen during onCreate, before the activity starts. A result is used
        // only if its code is 5020 and it carries a non-empty "fotos" string array; each string is
        // parsed into a Uri.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 5020){
                val fotos = result?.data?.getStringArrayExtra("fotos")
                if(fotos!= null){
                    if (fotos.isNotEmpty()){
                        runAfterSelectionCollapsed(AddPickedUrisAction(PickResultHandler(this@ImagePicker),fotos.map { Uri.parse(it) }))
                    }
                }
            }
        }
    }

    // Moves the selection panel to the state matching the selection, then runs the action
    private fun runAfterSelectionCollapsed(action:() -> Unit){

        // If the strip is expanded and nothing is chosen, it collapses and the action runs at
        // once, without waiting for the animation. If it is collapsed and at least one photo is
        // chosen, it expands and the action runs when the transition ends. In any other state the
        // action runs at once.
        if (image_picker_motion_layout.currentState == image_picker_motion_layout.endState && selectedImages.count() == INITIAL_STATE){
            image_picker_motion_layout.transitionToStart()
            action()
        }else
        {
            if (image_picker_motion_layout.currentState == image_picker_motion_layout.startState && selectedImages.count() >= INITIAL_STATE +1){
                image_picker_motion_layout.transitionToEnd {
                    action()
                }
            }else
            {
                action()
            }
        }
    }
}

package com.talvilia.arqle.bitacoraconstruccion

/** The name the launchers use for the photo viewer (OpenEditorAction, AttachmentOpener, ArchivoItemClickHandler). */
class FotoEditor2 : FotoEditor()

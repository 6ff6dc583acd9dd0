/*
 * Captures the generic List<Persona> type so Gson can deserialize JSON lists.
 */
package com.talvilia.arqle.bitacoraconstruccion.view

import com.google.gson.reflect.TypeToken
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona

class PersonaListTypeToken : TypeToken<List<Persona>>()

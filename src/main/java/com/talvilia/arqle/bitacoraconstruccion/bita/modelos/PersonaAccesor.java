/*
 * Gives typed access to the "persona" and "tags" entries of the item's data map, whose values may
 * be typed objects or other shapes, such as a generic map. Each getter stores a new default when
 * its entry is absent, and converts a value of any other shape with a Gson round trip. It then
 * writes the result back, so the next read returns it directly. The setters write into the same
 * map, so getters and setters share the item's data as their only state.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PersonaAccesor extends Accesor {
    public PersonaAccesor(BitaItem item) {
        super(item);
    }

    public final Persona getPersona() {
        Persona persona;
        // The cast expects getData() to return a Map; any other object throws ClassCastException
        // here and in every accessor below.
        Object oval = ((Map<String, Object>) getItem().getData()).get("persona");
        // An absent key or null value creates a Persona and stores it first, so changes the caller
        // makes to the returned object show up in the item's data.
        if(oval == null) {
            persona = new Persona();
            setPersona(persona);
            return persona;
        }
        else if (oval.getClass().equals(Persona.class)) {

            return (Persona)oval;
        }
        else {
            // stored as a generic map: convert it through JSON and store the typed value
            persona = new Gson().fromJson(new Gson().toJson(oval), Persona.class);
            // After this write, the next call finds a real Persona and returns it without
            // converting again.
            setPersona(persona);
            return persona;
        }
    }

    public final List<String> getTags() {
        Object nval;
        List<String> oval;
        Object val = ((Map<String, Object>) getItem().getData()).get("tags");
        if (val == null) {
            oval = new ArrayList<>();
            setTags(oval);
            return oval;
        }
        // The TypeToken carries the List<String> element type, which Gson needs to build a list of
        // strings.
        Type type = new TypeToken<List<String>>() {
        }.getType();
         Class<?> v = val.getClass();
        // Any List is returned unchanged, and its elements are not checked to be strings.
        if (val instanceof List) {
            return (List<String>) val;
        }
        else {
             Gson gson = new Gson();
             // The value is written to JSON and parsed back as a string list; a value whose JSON
             // is not an array, such as a plain string "a", makes Gson throw a
             // JsonSyntaxException.
             nval = (new Gson()).fromJson(gson.toJson(((Map<String, Object>) getItem().getData()).get("tags")), type);
             oval = (List<String>) nval;
             setTags( oval);
            return oval;
        }
    }

    /**
     * Storing null here makes the next getPersona call replace it with a new Persona.
     */
    public final void setPersona( Persona value) {
        Map<String, Object> data = (Map<String, Object>) getItem().getData();
        data.put("persona", value);
    }

    public final void setTags( List<String> value) {
        Map<String, Object> data = (Map<String, Object>) getItem().getData();
        data.put("tags", value);
    }
}

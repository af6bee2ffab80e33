package com.alrolia.extensions

import com.google.gson.Gson

/** The one Gson the app parses its APIs with. */
val gson: Gson = Gson()

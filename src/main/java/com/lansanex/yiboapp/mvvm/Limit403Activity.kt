/*
 * Limit screen that parses the "json" intent extra as a ServerTimeResponse and shows its message.
 */
package com.lansanex.yiboapp.mvvm

import android.os.Bundle
import android.widget.TextView
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.ServerTimeResponse

class Limit403Activity : BaseActivityKotlin() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_limit403)
        val json = intent.getStringExtra("json")


       // When the extra is missing, Gson returns null and the text keeps its layout value; "<br/>"
       // tags become line breaks.
       Gson().fromJson(json, ServerTimeResponse::class.java)?.apply {
           findViewById<TextView>(R.id.textMessage).text=this.msg.replace("<br/>","\n")
       }
    }
}

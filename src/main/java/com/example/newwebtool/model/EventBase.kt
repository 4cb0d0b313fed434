package com.example.newwebtool.model

/** An EventBus event; subscribers tell events apart by type (200 start a line, 201 stop, 202 reload). */
open class EventBase(val type: Int)

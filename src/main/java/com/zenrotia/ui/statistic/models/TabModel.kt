package com.zenrotia.ui.statistic.models

// Класс для определения табарей
class TabModel(
        var id: Int = 0,
        var name: String = "",
        var start_date: String = "",
        var end_date: String = ""
)

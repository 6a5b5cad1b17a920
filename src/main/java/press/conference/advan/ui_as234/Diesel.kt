package press.conference.advan.ui_as234

const val notion = "easy_peasy"

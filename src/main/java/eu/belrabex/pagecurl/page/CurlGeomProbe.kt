package eu.belrabex.pagecurl.page

/** Where the page-curl geometry probe writes its lines; set at startup (MultiStepTask kind 1). */
object CurlGeomProbe {
    @Volatile
    var sink: ((Any?) -> Unit)? = null
        private set

    fun setSink(sink: (Any?) -> Unit) {
        this.sink = sink
    }
}

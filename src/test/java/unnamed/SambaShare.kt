package unnamed

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files

/**
 * Debian's samba (smbd, which .ci/run installs) serving the share "comics" on 127.0.0.1 at a free
 * port, started once for all the tests that use it: a temp smb.conf, a tdbsam holding [user] with
 * the password [password], and the files [start] writes (a .cbz, a folder of pictures, a folder with
 * a second .cbz, a folder with a .cb7 and a .cbt, a folder with a cut .cbt, a folder of two picture
 * folders and loose pictures named past 9). It stops when the tests' JVM ends; a missing or failing smbd fails the test that
 * asks for it at once, with the reason.
 */
object SambaShare {
    const val password = "secret"

    /** The share's folder on disk (once started). */
    lateinit var folder: File

    /** The Unix user smbd runs as; samba maps its SMB user of the same name onto it. */
    val user: String = System.getProperty("user.name")

    private val started: Result<Int> by lazy { runCatching { start() } }

    /** The port smbd listens on. */
    val port: Int get() = started.getOrThrow()

    private fun start(): Int {
        val smbd = listOf("/usr/sbin/smbd", "/usr/bin/smbd").firstOrNull { File(it).canExecute() }
            ?: throw AssertionError("smbd is not installed (Debian's samba: apt-get install -y samba)")
        val dir = Files.createTempDirectory("samba").toFile()
        val share = File(dir, "comics").apply { mkdirs() }
        folder = share
        File(share, "Alpha.cbz").writeBytes(WebDavShare.cbz(2))
        File(share, "Gallery").mkdirs()
        repeat(3) { File(share, "Gallery/p$it.png").writeBytes(png()) }
        File(share, "Series").mkdirs()
        File(share, "Series/Beta.cbz").writeBytes(WebDavShare.cbz(3))
        // Formats: a 7z (Seven.cb7, its first picture 0x2E8B57) and a tar (Tarred.cbt, 0xCC3333 first).
        File(share, "Formats").mkdirs()
        SambaShare::class.java.getResourceAsStream("Seven.cb7")!!.use { File(share, "Formats/Seven.cb7").writeBytes(it.readBytes()) }
        ComicFixtures.tar(File(share, "Formats/Tarred.cbt"), 0xCC3333, 0x3366CC, 0x22AA44)
        // Cut/Cut.cbt: the same tar cut short in its third picture (each member is a header and one block).
        File(share, "Cut").mkdirs()
        File(share, "Cut/Cut.cbt").writeBytes(File(share, "Formats/Tarred.cbt").readBytes().copyOf(2 * 1024 + 512 + 20))
        // Counted: the picture folders Pics and More and the loose pictures x1, x2, x10.png, each picture its own colour.
        for ((i, n) in listOf(1, 2, 10).withIndex()) {
            for (name in listOf("Pics/$n.png", "More/$n.png", "x$n.png")) {
                File(share, "Counted/$name").apply { parentFile.mkdirs() }.writeBytes(ComicFixtures.image("png", 0x3366CC + 0x401000 * i))
            }
        }
        val port = ServerSocket(0).use { it.localPort }
        val conf = File(dir, "smb.conf")
        val state = listOf("private", "lock", "state", "cache", "pid", "ncalrpc").associateWith { File(dir, it).apply { mkdirs() } }
        conf.writeText(
            """
            [global]
            smb ports = $port
            interfaces = 127.0.0.1
            bind interfaces only = yes
            private dir = ${state["private"]}
            lock directory = ${state["lock"]}
            state directory = ${state["state"]}
            cache directory = ${state["cache"]}
            pid directory = ${state["pid"]}
            ncalrpc dir = ${state["ncalrpc"]}
            log file = $dir/smbd.log
            passdb backend = tdbsam:${state["private"]}/passdb.tdb
            server role = standalone server
            load printers = no
            printcap name = /dev/null
            disable spoolss = yes
            map to guest = never
            [comics]
            path = $share
            read only = no
            """.trimIndent(),
        )
        val add = ProcessBuilder("smbpasswd", "-c", conf.path, "-a", "-s", user).redirectErrorStream(true).start()
        add.outputStream.use { it.write("$password\n$password\n".toByteArray()) }
        val added = add.inputStream.bufferedReader().readText()
        if (add.waitFor() != 0) throw AssertionError("smbpasswd failed: $added")
        val log = File(dir, "smbd.out")
        val process = ProcessBuilder(smbd, "--foreground", "--configfile=${conf.path}")
            .redirectErrorStream(true).redirectOutput(log).start()
        // smbd's RPC helpers (samba-dcerpcd and its workers) leave its process tree: they go by the conf they were given.
        Runtime.getRuntime().addShutdownHook(Thread {
            process.destroy()
            ProcessHandle.allProcesses().filter { conf.path in it.info().commandLine().orElse("") }.forEach { it.destroy() }
            dir.deleteRecursively()
        })
        val until = System.currentTimeMillis() + 15000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            if (!process.isAlive || System.currentTimeMillis() > until) {
                process.destroy()
                throw AssertionError("smbd did not start on port $port: " + log.readText().takeLast(2000))
            }
            Thread.sleep(50)
        }
        return port
    }

    /** A one-pixel PNG. */
    fun png(): ByteArray = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
    )
}

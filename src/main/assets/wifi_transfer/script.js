// Lists the shared folder through /api/files and calls the download, upload and delete routes.
var current = "";

function join(dir, name) { return dir ? dir + "/" + name : name; }

function show(text) { document.getElementById("status").textContent = text; }

function load(dir) {
  fetch("/api/files?path=" + encodeURIComponent(dir)).then(function (r) {
    if (!r.ok) throw new Error(r.status);
    return r.json();
  }).then(function (data) {
    current = dir;
    document.getElementById("path").textContent = "/" + dir;
    var list = document.getElementById("list");
    list.innerHTML = "";
    data.entries.forEach(function (e) {
      var row = list.insertRow();
      var link = document.createElement("a");
      link.textContent = e.isDirectory ? e.name + "/" : e.name;
      if (e.isDirectory) {
        link.onclick = function () { load(join(current, e.name)); };
      } else {
        // The first path segment names the shared folder and is dropped by the server.
        link.href = "/api/download/" + encodeURIComponent(join("root", join(current, e.name)));
      }
      row.insertCell().appendChild(link);
      row.insertCell().textContent = e.sizeStr;
      row.insertCell().textContent = e.lastModified;
      var del = document.createElement("button");
      del.className = "delete";
      del.textContent = "删除";
      del.onclick = function () { remove(join(current, e.name)); };
      row.insertCell().appendChild(del);
    });
    show("");
  }).catch(function (err) { show("无法读取目录: " + err.message); });
}

function remove(path) {
  if (!confirm("删除 " + path + "？")) return;
  fetch("/api/delete", {
    method: "POST",
    headers: { "Content-Type": "application/json" },
    body: JSON.stringify({ path: path })
  }).then(function (r) {
    show(r.ok ? "已删除 " + path : "删除失败");
    load(current);
  });
}

document.getElementById("send").onclick = function () {
  var files = document.getElementById("files").files;
  if (!files.length) return;
  var form = new FormData();
  // The part's file name is the path under the shared folder, so files land in the folder shown.
  for (var i = 0; i < files.length; i++) form.append("file", files[i], join(current, files[i].name));
  show("上传中…");
  fetch("/api/upload", { method: "POST", body: form }).then(function (r) { return r.json(); })
    .then(function (res) {
      show("已上传 " + res.uploaded + " 个，失败 " + res.failed + " 个");
      load(current);
    }).catch(function (err) { show("上传失败: " + err.message); });
};

document.getElementById("up").onclick = function () {
  load(current.indexOf("/") < 0 ? "" : current.substring(0, current.lastIndexOf("/")));
};

load("");

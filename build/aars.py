#!/usr/bin/env python3
"""Puts the classes of the Android libraries (AAR files) on Maven's class path.

Maven Central serves androidx, Compose, Koin, Coil ... as .aar files, and Maven puts no AAR on a class
path. For every artifact of the project's dependency tree that is an AAR, this script downloads the
.aar, writes its classes.jar beside it in the local repository as <a>-<v>.jar (recorded in
_remote.repositories so that Maven resolves the jar type), unpacks its res/ for aapt, and rewrites
<type>aar</type> out of the POMs of the tree. It runs twice, as the rewrite brings new nodes.
The AARs found are listed in target-independent .aars (read by build/resources.py).
Usage: python3 build/aars.py
"""
import os, re, subprocess, sys, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MVN = ["mvn", "-q", "-B", "-Dstyle.color=never"]
# Maven's own local repository (user.home of the JVM, or a setting), where the .aar files land
REPO = subprocess.run(MVN + ["help:evaluate", "-Dexpression=settings.localRepository", "-DforceStdout"],
                      cwd=ROOT, check=True, capture_output=True, text=True).stdout
REPO = re.sub(r"\x1b\[[0-9;]*m", "", REPO).strip()


def folder(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v)


def tree():
    out = os.path.join(tempfile.mkdtemp(), "tree.tgf")
    subprocess.run(MVN + ["dependency:tree", "-DoutputType=tgf", f"-DoutputFile={out}"], cwd=ROOT, check=True)
    nodes = set()
    for line in open(out):
        if line.strip() == "#":
            break
        parts = line.split(" ", 1)[1].strip().split(":")
        if len(parts) < 5:
            continue
        g, a, t, v = parts[0], parts[1], parts[2], parts[-2]
        nodes.add((g, a, v, t))
    return nodes


def is_aar(g, a, v, t):
    if t == "aar":
        return True
    pom = os.path.join(folder(g, a, v), f"{a}-{v}.pom")
    return os.path.exists(pom) and "<packaging>aar</packaging>" in open(pom, encoding="utf-8", errors="replace").read()


def download(aars):
    """One round per version where one artifact appears at two versions."""
    rounds = []
    for g, a, v in sorted(aars):
        if os.path.exists(os.path.join(folder(g, a, v), f"{a}-{v}.aar")):
            continue
        for r in rounds:
            if (g, a) not in r:
                r[(g, a)] = v
                break
        else:
            rounds.append({(g, a): v})
    for r in rounds:
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
            "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
            for (g, a), v in r.items())
        d = tempfile.mkdtemp()
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>local</groupId><artifactId>aars</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(MVN + ["dependency:resolve"], cwd=d, check=True)


def unpack(g, a, v):
    base = folder(g, a, v)
    aar = os.path.join(base, f"{a}-{v}.aar")
    jar = os.path.join(base, f"{a}-{v}.jar")
    res = os.path.join(base, "aar")
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if not os.path.exists(jar):
            if "classes.jar" in names:
                with open(jar, "wb") as f:
                    f.write(z.read("classes.jar"))
            else:
                zipfile.ZipFile(jar, "w").close()
            remote = os.path.join(base, "_remote.repositories")
            with open(remote, "a") as f:
                f.write(f"{a}-{v}.jar>=\n")
        if not os.path.exists(res):
            for n in names:
                if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                    z.extract(n, res)
                if n.startswith("libs/") and n.endswith(".jar"):
                    z.extract(n, res)
            fix_res(os.path.join(res, "res"))
    return res


def fix_res(res):
    """aapt 10 reads neither <id name=../> nor android:lStar (API 31)."""
    if not os.path.isdir(res):
        return
    for dirpath, _, files in os.walk(res):
        for n in files:
            p = os.path.join(dirpath, n)
            if not n.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
            t = re.sub(r'\s*android:lStar="[^"]*"', "", t)
            t = re.sub(r'\s*<attr format="float" name="lStar"\s*/>', "", t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def unaar_poms(nodes):
    for g, a, v, _ in nodes:
        pom = os.path.join(folder(g, a, v), f"{a}-{v}.pom")
        if os.path.exists(pom):
            s = open(pom, encoding="utf-8", errors="replace").read()
            t = s.replace("<type>aar</type>", "")
            if t != s:
                open(pom, "w", encoding="utf-8").write(t)


def main():
    found = set()
    for _ in range(3):
        nodes = tree()
        aars = {(g, a, v) for g, a, v, t in nodes if is_aar(g, a, v, t)}
        download(aars)
        for g, a, v in aars:
            unpack(g, a, v)
        unaar_poms(nodes)
        if aars == found:
            break
        found = aars
    with open(os.path.join(ROOT, ".aars"), "w") as f:
        for g, a, v in sorted(found):
            f.write(f"{g}:{a}:{v}:{os.path.join(folder(g, a, v), 'aar')}\n")
    print(f"aars: {len(found)} AAR libraries on the class path")


if __name__ == "__main__":
    sys.exit(main())

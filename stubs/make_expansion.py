#!/usr/bin/env python3
"""Makes the sample APK expansion file stubs/main.1.com.study.english.pronunciation.obb.

A stand-in for the real sound archive, which Google Play delivers: a zip of stored entries, one
placeholder tone (WAV data) per sample word and accent, named by the app's own scheme
(see AppUtils.encode and the players' playWord). Run from the project root; the output is the
same byte for byte on every run, and its size is AppUtils.MAIN_EXPANSION_SIZE.
"""
import base64, io, math, re, wave, zipfile

PACKAGE = "com.study.english.pronunciation"
VERSION = 1
OUT = f"stubs/main.{VERSION}.{PACKAGE}.obb"


def entry_stem(word):
    name = base64.b64encode(("uks" + word.lower() + "usx").encode()).decode()
    name = name[::-1].lower()
    for c in "+=90":
        name = name.replace(c, "")
    return name


def tone(hz):
    buf = io.BytesIO()
    with wave.open(buf, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(8000)
        w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * hz * t / 8000)) for t in range(1600)))
    return buf.getvalue()


sql = open("src/main/assets/pronunciation.sql", encoding="utf-8").read()
words = re.findall(r"INSERT INTO word VALUES \(\d+, \d+, '([^']*)'", sql)
with zipfile.ZipFile(OUT, "w", zipfile.ZIP_STORED) as z:
    for word in words:
        for suffix, hz in (("ku", 440), ("su", 660)):
            info = zipfile.ZipInfo(f"main.{VERSION}.{PACKAGE}/{entry_stem(word)}{suffix}.mp3", (1980, 1, 1, 0, 0, 0))
            z.writestr(info, tone(hz))
print(OUT, len(words) * 2, "entries")

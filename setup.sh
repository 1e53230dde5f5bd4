#!/bin/sh
# Debian tools the build calls: aapt (R.java + resources.ap_), framework-res.apk (aapt -I), unzip (AARs).
set -e
if command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
apt-get update -q
DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip

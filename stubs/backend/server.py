#!/usr/bin/env python3
"""Stand-in for the dqb app's backend server (net.galvoria.dqb), written for this project: the
real server can't be had, so this one answers the app's calls from a small made-up data set
(data.json beside this file). Python 3 standard library only.

Start:  python3 stubs/backend/server.py [--host 127.0.0.1] [--port 8080] [--ws-port 8081]
        [--state FILE] [--public-host HOST] [--tick 10] [--seed N] [--data FILE]
Port 0 picks a free port; once both listen it prints "backend ready http://H:P/ ws://H:WP/".

Demo user: phone 13800000000, password dqb12345 - not a member, and paying never makes one: member
data answers 3000/3001 to every user of the data set (the model lists answer with each row locked). SMS codes are printed to stdout: "SMS code for PHONE (type T): NNNNNN".

HTTP: POST /<method> (the Retrofit method name), form fields named as the Kotlin parameters,
uploads multipart; GET with a query string works too. Answers {"code", "msg", "data"}: 200 ok,
2000 sign not issued here, 3000 member-only data, 3001 higher-tier data, 1001 sign in first,
1002 bad input, 1003 wrong password or code, 1004 phone taken/unknown, 404 unknown method.
Calls shared by the football and basketball clients answer football; /basketball/<method>, the
field sport=basketball or the header X-Sport: basketball select basketball. Match ids: football
1001.., basketball 2001.. WebSocket (own port): pushes {"cmd":"score"} / {"cmd":"bsk_score"}
frames of the live matches on connect and every --tick seconds; answers pings, ignores text.
Payloads the app takes as Any (and re-reads through Gson) carry numbers it reads as text as strings.
Follow history pages: 20 rows for football, 10 for basketball, or the pageSize field when sent.
"""
import argparse, base64, datetime, hashlib, json, os, random, re, secrets, signal, socket, struct, sys
import threading, time, urllib.parse, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()
D = {}          # the shipped data set
M = {}          # matches by id (rebuilt from data.json at every start, dates relative to today)
S = {}          # mutable state (users, signs, follows, ...), saved with --state
A = None        # parsed arguments
RNG = random.Random()
DIRTY = [False]
TZ_DAY = "%Y-%m-%d"

class Err(Exception):
    def __init__(self, code, msg, data=None):
        super().__init__(msg)
        self.code, self.msg, self.data = code, msg, data

def touch():
    DIRTY[0] = True

def base_url():
    return "http://%s:%d/" % (A.public_host, A.port)

def img(kind, key):
    return base_url() + "img/%s/%s.png" % (kind, key)

def hpw(pw):
    return hashlib.sha256(("dqb-stub:" + pw).encode()).hexdigest()

def ts_text(t):
    return str(int(t))

def day_of(t):
    return time.strftime(TZ_DAY, time.localtime(t))

# ---------------------------------------------------------------------------- data and matches

def load_data():
    with open(A.data, encoding="utf-8") as f:
        D.update(json.load(f))
    D["league"] = {l["id"]: l for l in D["leagues"]}
    D["team"] = {t["id"]: t for t in D["teams"]}
    D["person"] = {p["uid"]: p for p in D["people"]}

def new_state():
    users = {}
    now = time.time()
    for u in D["users"]:
        users[u["phone"]] = user_record(u["phone"], u["password"], u["nick"], u.get("profile", ""),
                                        u.get("is_vip", 0), now - 86400 * u.get("reg_days_ago", 0))
        users[u["phone"]].update(integral=u.get("integral", 0), fans=u.get("fans", []))
    return {"users": users, "signs": {}, "follows": {}, "coll_art": {}, "coll_url": {}, "shares": {},
            "settings": {}, "push": {}, "feedback": [], "experts": {}, "expert_push": {},
            "orders": [], "uploads": {}, "seq": 100}

def user_record(phone, pw, nick, profile="", vip=0, reg=None):
    S_uid = 10000 + int(hashlib.md5(phone.encode()).hexdigest()[:6], 16) % 89999
    return {"uid": S_uid, "phone": phone, "pw": hpw(pw) if pw else "", "nick": nick, "profile": profile,
            "headimg": img("user", S_uid), "is_vip": vip, "reg_time": ts_text(reg or time.time()),
            "signin_days": [], "integral": 0, "fans": []}

def next_id():
    S["seq"] += 1
    return S["seq"]

def kickoff(t, start):
    if "ago" in t:
        return int(start - t["ago"] * 60) // 60 * 60
    d = datetime.date.today() + datetime.timedelta(days=t["day"])
    hh, mm = map(int, t["at"].split(":"))
    return int(time.mktime(datetime.datetime(d.year, d.month, d.day, hh, mm).timetuple()))

def player(team_id, rng):
    return "%s%d号" % (D["team"][team_id]["name_cn"][:2], rng.choice([3, 5, 7, 8, 9, 10, 11, 14, 17, 19, 23]))

def add_event(m, kind, minute, home, rng, score=None):
    ev = {"id": len(m["events"]) + 1, "schedule_id": m["id"], "kind": kind, "happen_time": minute,
          "if_home": 1 if home else 0, "player_name": player(m["h"] if home else m["a"], rng)}
    if score:
        ev["home_score"], ev["away_score"] = score
    m["events"].append(ev)
    m["events"].sort(key=lambda e: e["happen_time"])

def fb_goals(m, rng, hs, as_, lo, hi):
    """Goal events: hs home and as_ away goals at minutes in lo..hi, numbered in order."""
    mins = sorted((rng.randint(lo, hi), h) for h in [True] * hs + [False] * as_)
    for minute, home in mins:
        m["sc"][0 if home else 1] += 1
        add_event(m, 1, minute, home, rng, tuple(m["sc"]))

def fb_phase(m, now):
    """State and minute of a football match from the clock: 0 to come, 1 first half, 2 half-time,
    3 second half, -1 finished; fixed states (-14 postponed, -10 cancelled) stay."""
    if m.get("fixed") is not None:
        return m["fixed"], 0
    e = (now - m["kick"]) / 60.0
    if e < 0:
        return 0, 0
    if e < 45:
        return 1, int(e) + 1
    if e < 60:
        return 2, 45
    if e < 105:
        return 3, min(90, int(e) - 14)
    return -1, 90

def bk_phase(m, now):
    """Basketball: four quarters of 12 minutes, each followed by a 3-minute break (15 min a block)."""
    e = (now - m["kick"]) / 60.0
    if e < 0:
        return 0, 0, "12:00"
    if e >= 60:
        return -1, 4, "00:00"
    q = int(e // 15) + 1
    left = max(0.0, 12 - (e % 15))
    return q, q, "%02d:%02d" % (int(left), int(left * 60) % 60)

def build_matches():
    start = time.time()
    for t in D["football"]:
        rng = random.Random(t["id"] * 7919 + A.seed)
        m = {"id": t["id"], "sport": "football", "lg": t["lg"], "h": t["h"], "a": t["a"],
             "kick": kickoff(t, start), "fixed": t.get("state"), "sc": [0, 0], "ht": None, "events": [],
             "corner": [0, 0], "yellow": [0, 0], "red": [0, 0], "rng": rng}
        state, minute = fb_phase(m, start)
        if "ft" in t or "sc" in t:
            fin = t.get("ft") or t["sc"]
            ht = t.get("ht") or (fin if state == 1 else [min(fin[0], 1), 0])
            fb_goals(m, rng, ht[0], ht[1], 1, min(45, max(1, minute)))
            if state != 1:
                m["ht"] = list(ht)
                fb_goals(m, rng, fin[0] - ht[0], fin[1] - ht[1], 46, max(46, min(90, minute)))
        if state != 0 and m["fixed"] is None:
            played = min(minute, 90) / 90.0
            for i, home in ((0, True), (1, False)):
                for _ in range(int(rng.randint(2, 8) * played)):
                    m["corner"][i] += 1
                    add_event(m, 20, rng.randint(1, max(1, min(minute, 90))), home, rng)
                for _ in range(int(rng.randint(0, 4) * played)):
                    m["yellow"][i] += 1
                    add_event(m, 3, rng.randint(1, max(1, min(minute, 90))), home, rng)
            if state == -1 and rng.random() < 0.3:
                m["red"][1] += 1
                add_event(m, 2, rng.randint(50, 89), False, rng)
            if state == -1:
                for home in (True, False):
                    add_event(m, 11, rng.randint(55, 80), home, rng)
        m["state"], m["minute"] = state, minute
        odds(m, rng)
        M[m["id"]] = m
    for t in D["basketball"]:
        rng = random.Random(t["id"] * 7919 + A.seed)
        m = {"id": t["id"], "sport": "basketball", "lg": t["lg"], "h": t["h"], "a": t["a"],
             "kick": kickoff(t, start), "q": [[None] * 4, [None] * 4], "rng": rng}
        state, q, left = bk_phase(m, start)
        if "ft" in t:
            for i in (0, 1):
                parts = [rng.randint(18, 32) for _ in range(4)]
                parts[3] += t["ft"][i] - sum(parts)
                m["q"][i] = parts
        elif state > 0:
            for i in (0, 1):
                for k in range(q):
                    m["q"][i][k] = rng.randint(18, 30) if k < q - 1 else rng.randint(0, 12)
        m["state"], m["left"] = state, left
        odds(m, rng)
        M[m["id"]] = m

def odds(m, rng):
    f, ch, u = "%.2f", rng.choice, rng.uniform
    fb = m["sport"] == "football"
    m["odds"] = {"handicap_home": f % u(0.8, 1.1), "handicap_away": f % u(0.8, 1.1),
                 "handicap_goal": ch(["0", "0/0.5", "0.5", "0.5/1", "1", "-0.5"] if fb else ["-3.5", "-5.5", "2.5"]),
                 "europe_home": f % u(1.5, 3.5), "europe_away": f % u(1.8, 4.5),
                 "overunder_up": f % u(0.8, 1.1), "overunder_down": f % u(0.8, 1.1),
                 "overunder_goal": ch(["2", "2.5", "2.5/3", "3"] if fb else ["198.5", "205.5", "211.5"])}
    if fb:
        m["odds"]["europe_draw"] = f % u(2.8, 3.6)
    for k in ("yp_sp_win", "yp_sp_lose", "op_sp_win", "op_sp_lose", "dx_sp_win", "dx_sp_lose") + (
            ("yp_pk_goal", "op_sp_draw", "dx_sp_draw") if fb else ()):
        m["odds"][k] = ch([-1, 0, 0, 1])   # odds trend: -1 down, 0 same, 1 up
    m["issue_num"] = "周%s%03d" % ("一二三四五六日"[time.localtime(m["kick"]).tm_wday], m["id"] % 100)
    m["lottery_type"] = str(rng.choice([0, 1, 3, 5, 7]))
    m["is_sp"], m["is_dh"], m["plan_total"] = rng.choice([0, 1]), rng.choice([0, 0, 1]), rng.randint(0, 12)
    m["rank"] = [str(rng.randint(1, 10)), str(rng.randint(1, 10))]

def refresh(now=None):
    """Moves every match along the clock; answers the ids whose state changed."""
    now = now or time.time()
    changed = set()
    for m in M.values():
        if m["sport"] == "football":
            st, minute = fb_phase(m, now)
            if st not in (0, 1) and m["ht"] is None and st not in (-10, -14):
                m["ht"] = list(m["sc"])
            if st != m["state"]:
                changed.add(m["id"])
            m["state"], m["minute"] = st, minute
        else:
            st, q, left = bk_phase(m, now)
            if st > 0:
                for i in (0, 1):
                    for k in range(q):
                        if m["q"][i][k] is None:
                            m["q"][i][k] = 0
            if st != m["state"]:
                changed.add(m["id"])
            m["state"], m["left"] = st, left
    return changed

def simulate():
    """One tick of play: goals, corners and cards in live football, points in live basketball."""
    live = [m for m in M.values() if m["sport"] == "football" and m["state"] in (1, 3)]
    if live:
        S.setdefault("_rr", 0)
        m = live[S["_rr"] % len(live)]
        S["_rr"] += 1
        if not S.get("_first_goal") or RNG.random() < 0.3:
            S["_first_goal"] = 1
            home = RNG.random() < 0.55
            m["sc"][0 if home else 1] += 1
            add_event(m, 1, m["minute"], home, RNG, tuple(m["sc"]))
            m["last_goal"] = (1 if home else 0, m["minute"])
        for m in live:
            if RNG.random() < 0.15:
                home = RNG.random() < 0.5
                m["corner"][0 if home else 1] += 1
                add_event(m, 20, m["minute"], home, RNG)
            if RNG.random() < 0.04:
                home = RNG.random() < 0.5
                m["yellow"][0 if home else 1] += 1
                add_event(m, 3, m["minute"], home, RNG)
    for m in M.values():
        if m["sport"] == "basketball" and m["state"] > 0 and m["left"] != "00:00":
            k = m["state"] - 1
            for i in (0, 1):
                m["q"][i][k] = (m["q"][i][k] or 0) + RNG.choice([0, 0, 1, 2, 2, 3])

# ---------------------------------------------------------------------------- payload shapes

def league_view(l):
    return {"id": str(l["id"]), "name": l["name_cn"], "name_cn": l["name_cn"], "name_cn_short": l["short"],
            "name_nomal": l["short"], "name_big": l["name_cn"], "name_en": l["name_en"], "color": l["color"],
            "logo": img("league", l["id"]), "type": l["type"], "sport": l["sport"],
            "is_super": "1" if l["type"] == 1 else "0", "is_hot": "1" if l["id"] in (1, 5) else "0",
            "letter_first": l["name_en"][:1].upper()}

def team_view(t):
    return {"id": str(t["id"]), "name": t["name_cn"], "name_cn": t["name_cn"], "name_nomal": t["name_cn"],
            "name_cn_short": t["name_cn"][:2], "name_big": t["name_cn"], "name_en": t["name_en"], "color": t["color"],
            "logo": img("team", t["id"]), "league_id": str(t["league_id"])}

def s(v):
    return "" if v is None else str(v)

def strs(d):   # numbers as text: payloads the app reads as Any come back from Gson as 1.0 otherwise
    return {k: str(v) if isinstance(v, (int, float)) else v for k, v in d.items()}

def fb_item(m, owner=None):
    att = 1 if owner and m["id"] in S["follows"].get(owner, []) else 0
    ht = m["ht"] if m["ht"] is not None else (m["sc"] if m["state"] == 1 else [0, 0])
    lg = D["league"][m["lg"]]
    it = {"id": str(m["id"]), "schedule_id": m["id"], "sport": "football", "league_id": str(m["lg"]),
          "league_name": lg["short"], "league_color": lg["color"], "home_id": str(m["h"]),
          "away_id": str(m["a"]), "home_name": D["team"][m["h"]]["name_cn"],
          "away_name": D["team"][m["a"]]["name_cn"], "home_logo": img("team", m["h"]),
          "away_logo": img("team", m["a"]), "match_time": ts_text(m["kick"]),
          "match_date": day_of(m["kick"]), "start_time_1": ts_text(m["kick"]),
          "start_time_3": ts_text(m["kick"] + 3600) if m["state"] in (3, -1) else "0",
          "match_state": str(m["state"]), "minute": m["minute"], "home_score": str(m["sc"][0]),
          "away_score": str(m["sc"][1]), "home_score_half": str(ht[0]), "away_score_half": str(ht[1]),
          "home_corner": s(m["corner"][0]), "away_corner": s(m["corner"][1]), "home_yellow": s(m["yellow"][0]),
          "away_yellow": s(m["yellow"][1]), "home_red": s(m["red"][0]), "away_red": s(m["red"][1]),
          "home_rank": m["rank"][0], "away_rank": m["rank"][1], "is_attach": att, "issue_num": m["issue_num"],
          "lottery_type": m["lottery_type"], "is_sp": m["is_sp"], "is_dh": m["is_dh"], "is_super": 0,
          "plan_total": m["plan_total"], "plan": str(m["plan_total"]), "exterStr": "",
          "footballScheduleEvent": [strs(e) for e in m["events"] if e["kind"] != 20]}
    it.update(m["odds"])
    return it

def bk_item(m, owner=None):
    att = 1 if owner and m["id"] in S["follows"].get(owner, []) else 0
    h, a = m["q"]
    hs, as_ = sum(x or 0 for x in h), sum(x or 0 for x in a)
    half = (m["state"] >= 3 or m["state"] == -1)
    hh = (h[0] or 0) + (h[1] or 0) if half else hs
    ah = (a[0] or 0) + (a[1] or 0) if half else as_
    lg = D["league"][m["lg"]]
    it = {"id": str(m["id"]), "schedule_id": m["id"], "sport": "basketball", "league_id": str(m["lg"]),
          "league_name": lg["short"], "league_color": lg["color"], "home_id": str(m["h"]),
          "away_id": str(m["a"]), "home_name": D["team"][m["h"]]["name_cn"],
          "away_name": D["team"][m["a"]]["name_cn"], "home_logo": img("team", m["h"]),
          "away_logo": img("team", m["a"]), "match_time": ts_text(m["kick"]), "match_date": day_of(m["kick"]),
          "match_state": str(m["state"]), "remain_time": m["left"], "home_score": str(hs), "away_score": str(as_),
          "home_score_half": str(hh), "away_score_half": str(ah), "total_calculation": str(hs + as_),
          "total_difference": str(hs - as_), "half_calculation": str(hh + ah), "half_difference": str(hh - ah),
          "explain": "", "force": att, "is_attach": att, "home_rank": m["rank"][0], "away_rank": m["rank"][1],
          "issue_num": m["issue_num"], "lottery_type": m["lottery_type"], "is_sp": m["is_sp"], "is_dh": m["is_dh"]}
    for i in range(4):
        it["home%d" % (i + 1)], it["away%d" % (i + 1)] = s(h[i]), s(a[i])
    it.update(m["odds"])
    return it

def item(m, owner=None):
    return fb_item(m, owner) if m["sport"] == "football" else bk_item(m, owner)

def score_frame(m):
    if m["sport"] == "football":
        ih, at = m.get("last_goal", (0, 0))
        ht = m["ht"] if m["ht"] is not None else m["sc"]
        return {"cmd": "score", "data": {"schedule_id": m["id"], "id": str(m["id"]),
                "home_score": str(m["sc"][0]), "away_score": str(m["sc"][1]), "home_score_half": str(ht[0]),
                "away_score_half": str(ht[1]), "match_state": str(m["state"]), "minute": m["minute"],
                "if_home": ih, "happen_time": at, "home_corner": m["corner"][0], "away_corner": m["corner"][1],
                "home_yellow": m["yellow"][0], "away_yellow": m["yellow"][1], "home_red": m["red"][0],
                "away_red": m["red"][1]}}
    b = bk_item(m)
    keys = ["id", "schedule_id", "match_state", "remain_time", "home_score", "away_score", "home_score_half",
            "away_score_half"] + ["%s%d" % (p, i) for p in ("home", "away") for i in range(1, 5)]
    return {"cmd": "bsk_score", "data": {k: b[k] for k in keys}}

def user_view(u):
    return {"uid": u["uid"], "user_id": str(u["uid"]), "nick": u["nick"], "phone": u["phone"],
            "headimg": u["headimg"], "profile": u["profile"], "is_vip": level(u), "vip_level": level(u),
            "vip_limit": ts_text(time.time() + 30 * 86400 if level(u) else 0), "is_use_free": 0, "is_use_renew": 0,
            "has_password": 1 if u["pw"] else 0, "reg_time": u["reg_time"], "signin": len(u["signin_days"]),
            "c_attach": len(S["experts"].get(u["phone"], [])), "c_fans": len(u["fans"]),
            "integral": u["integral"]}

def banner_bean(title, cover, page=""):
    return {"title": title, "cover1": cover, "openType": 0,
            "extraBean": {"type": "", "id": "", "page": page, "ctype": 0, "ctarget": "", "href": ""}}

def article(a):
    return {"id": a["id"], "title": a["title"], "link": base_url() + "page/%d" % a["id"], "author": a["author"],
            "shareUser": "", "userId": a.get("author_id", 0), "chapterId": a.get("cid", 0),
            "chapterName": a.get("chapter", ""), "superChapterName": a.get("chapter", ""),
            "desc": a.get("desc", ""), "envelopePic": img("article", a["id"]),
            "niceDate": day_of(time.time() - 86400 * a.get("days_ago", 0)),
            "publishTime": int(time.time() - 86400 * a.get("days_ago", 0)) * 1000, "collect": False, "fresh": False}

def page0(items, page_no, size=10):
    """A PageResponse for 0-based page numbers: curPage is page_no + 1."""
    p = max(0, page_no)
    return {"curPage": p + 1, "datas": items[p * size:(p + 1) * size], "offset": p * size, "size": size,
            "total": len(items), "pageCount": (len(items) + size - 1) // size, "over": (p + 1) * size >= len(items)}

def page1(items, page, size=10):
    p = max(1, page)
    return items[(p - 1) * size:p * size]

# ---------------------------------------------------------------------------- requests

class Req:
    def __init__(self, name, fields, files, headers, sport):
        self.name, self.f, self.files, self.headers, self.sport = name, fields, files, headers, sport
        ck = dict(c.strip().partition("=")[::2] for c in (headers.get("Cookie") or "").split(";"))
        self.sign, self.set_cookie = fields.get("sign") or "", None
        # the session: the sign field, else the dqb_sign cookie (the calls that carry no sign)
        self.sess = next((x for x in (self.sign, ck.get("dqb_sign")) if x in S["signs"]), None)

    def s(self, k):
        return (self.f.get(k) or "").strip()

    def i(self, *keys, default=0):
        for k in keys:
            if self.f.get(k) not in (None, ""):
                try:
                    return int(float(self.f[k]))
                except ValueError:
                    raise Err(1002, "%s must be a number" % k)
        return default

    def need_sign(self):   # 2000 when this server never issued the sign
        if self.sign not in S["signs"]:
            raise Err(2000, "sign is not valid, sign in again")

    @property
    def user(self):
        return S["users"].get(S["signs"][self.sess]["phone"] or "") if self.sess else None

    @property
    def owner(self):   # who follows and settings belong to: the user, else the sign
        u = self.user
        return "u:" + u["phone"] if u else ("s:" + self.sess if self.sess else None)

    @property
    def level(self):
        return level(self.user)

def level(u):
    return u["is_vip"] if u else 0

H = {}

def ep(*names, auth="sign"):
    """auth: None; "sign": a sign issued here; "user": signed in; "cookie": signed in, the session
    may come from the dqb_sign cookie (the info-feed calls carry no sign)."""
    def deco(fn):
        H.update((n, (fn, auth)) for n in names)
        return fn
    return deco

def sms_check(phone, code):
    rec = S.setdefault("sms", {}).get(phone)
    if not rec or rec[0] != code or rec[1] < time.time():
        raise Err(1003, "verification code is wrong or expired")
    # a code stays good until it expires: the app sets the password with the code it signed in with

def check_phone(phone):
    if not re.fullmatch(r"1\d{10}", phone or ""):
        raise Err(1002, "phone number must be 11 digits starting with 1")

def check_pw(pw, pw2=None):
    if len(pw or "") < 6:
        raise Err(1002, "password needs at least 6 characters")
    if pw2 is not None and pw != pw2:
        raise Err(1002, "the two passwords differ")

def bind(req, sign, u):
    """Signs u in on sign; follows made before signing in move to the user."""
    S["signs"][sign]["phone"] = u["phone"]
    req.sess = sign
    mine = S["follows"].setdefault("u:" + u["phone"], [])
    for mid in S["follows"].pop("s:" + sign, []):
        if mid not in mine:
            mine.append(mid)
    req.set_cookie = sign
    touch()
    return dict(user_view(u), sign=sign)

def new_sign(dev=""):
    sg = secrets.token_hex(16)
    S["signs"][sg] = {"phone": None, "dev": dev, "t": int(time.time())}
    touch()
    return sg

def follow_counts(owner):
    ids = S["follows"].get(owner, []) if owner else []
    fb = sum(1 for i in ids if i in M and M[i]["sport"] == "football")
    return fb, sum(1 for i in ids if i in M) - fb

# ---- handshake, account

def app_update(appver):
    """The newest version (data.json's app_version) offered to an app whose version, compared number
    by number, is older; the notes go in title and the link in android (MainActivity opens it)."""
    v = D["app_version"]
    nums = lambda t: [int(n) for n in re.findall(r"\d+", t or "")]
    old, new = nums(appver), nums(v["version"])
    width = max(len(old), len(new))
    if old + [0] * (width - len(old)) >= new + [0] * (width - len(new)):
        return {"is_update": 0, "title": "", "android": "", "cliparam": {"times": 0}}
    return {"is_update": 1, "title": v["note"], "android": base_url() + v["file"], "cliparam": {"times": 0}}

@ep("getLoginCheck", auth=None)
def login_check(req):
    sg = req.sign if req.sign in S["signs"] else new_sign(req.s("devId"))
    req.sign = req.sess = req.set_cookie = sg
    S["signs"][sg]["app"] = [req.s("appver"), req.s("os")]
    fb, bk = follow_counts(req.owner)
    u = req.user
    return {"sign": sg, "socket_ip": A.public_host, "socket_port": A.ws_port, "focuse_count": fb,
            "basketball_focuse_count": bk, "is_login": 1 if u else 0, "server_time": int(time.time()),
            "app_update": app_update(req.s("appver")),
            "cfg_ads_mulit": {"match": [banner_bean(b["title"], img("banner", b["id"])) for b in D["banners"]],
                              "openimages": [{"cover1": img("splash", 1), "title": "", "openType": 0}]},
            "cfg_alert_mulit": {"worldcup": {"is_open": 0, "list": []}, "superpage": {"is_open": 1, "list": [
                                    banner_bean("签到领福利", img("banner", 0), "user.all.signin.login")]},
                                "match": {"is_open": 0, "list": []}}}

@ep("getAppSmsSend")
def sms_send(req):
    phone = req.s("phone")
    check_phone(phone)
    code = "%06d" % secrets.randbelow(1000000)
    S.setdefault("sms", {})[phone] = (code, time.time() + 600)
    print("SMS code for %s (type %s): %s" % (phone, req.s("type"), code), flush=True)
    return {"phone": phone, "expire": 600, "countdown": 60}

def session(req):
    """getLogin*: the sign sent; login/register (no sign field): the cookie's, else a new one."""
    if req.name.startswith("get"):
        req.need_sign()
        return req.sign
    return req.sess or new_sign()

def ensure_user(phone):
    if phone not in S["users"]:
        S["users"][phone] = user_record(phone, "", "用户" + phone[-4:])
    return S["users"][phone]

@ep("getLoginByPwd", "login", auth=None)
def login_pwd(req):
    u = S["users"].get(req.s("phone") or req.s("username"))
    if not u or not u["pw"] or u["pw"] != hpw(req.s("password") or req.s("pwd")):
        raise Err(1003, "phone or password is wrong")
    return bind(req, session(req), u)

@ep("getLoginByCode", "getLoginSetPassword", "register", auth=None)
def login_code(req):
    """By SMS code (a new phone gets an account); getLoginSetPassword also sets the password;
    register (username, pwd, pwdSure) makes an account without a code."""
    phone, pw = req.s("phone") or req.s("username"), req.s("password") or req.s("pwd")
    check_phone(phone)
    sg = session(req)
    if req.name != "getLoginByCode":
        check_pw(pw, req.s("password2") or req.s("pwdSure"))
    if req.name == "register" and phone in S["users"]:
        raise Err(1004, "this phone number is already registered")
    if req.name != "register":
        sms_check(phone, req.s("code"))
    u = ensure_user(phone)
    if pw and req.name != "getLoginByCode":
        u["pw"] = hpw(pw)
    return bind(req, sg, u)

@ep("setPasswordOnly", auth="user")
def set_pw_only(req):
    check_pw(req.s("password"))
    req.user["pw"] = hpw(req.s("password"))
    touch()

@ep("setResetPassword")
def reset_pw(req):
    phone = req.s("phone")
    if phone not in S["users"]:
        raise Err(1004, "no account with this phone number")
    check_pw(req.s("password"))
    sms_check(phone, req.s("code"))
    S["users"][phone]["pw"] = hpw(req.s("password"))
    touch()

@ep("userCheckOldPassword", auth="user")
def check_old_pw(req):
    if req.user["pw"] != hpw(req.s("oldPass")):
        raise Err(1003, "the old password is wrong")

@ep("userSetNewPassword", auth="user")
def set_new_pw(req):
    check_old_pw(req)
    check_pw(req.s("newPass"), req.s("newPass2"))
    req.user["pw"] = hpw(req.s("newPass"))
    touch()

@ep("userCheckOldPhone", auth="user")
def check_old_phone(req):
    if req.s("phone") != req.user["phone"]:
        raise Err(1002, "this is not the phone number of the account")
    sms_check(req.s("phone"), req.s("code"))
    S.setdefault("phone_ok", {})[req.user["phone"]] = time.time() + 900

def rehome(old, new):
    """Moves a user's things from phone old to new; new None deletes the account."""
    u = S["users"].pop(old)
    if new:
        S["users"][new] = u
        u["phone"] = new
    for rec in S["signs"].values():
        if rec["phone"] == old:
            rec["phone"] = new
    for k, pre in (("coll_art", ""), ("coll_url", ""), ("shares", ""), ("experts", ""), ("expert_push", ""),
                   ("follows", "u:"), ("settings", "u:"), ("push", "u:")):
        if pre + old in S[k]:
            v = S[k].pop(pre + old)
            if new:
                S[k][pre + new] = v
    touch()

@ep("userSetNewPhone", auth="user")
def set_new_phone(req):
    u, new = req.user, req.s("phone2")
    check_phone(new)
    if new in S["users"]:
        raise Err(1004, "this phone number is already registered")
    if req.s("phone") != u["phone"]:
        raise Err(1002, "this is not the phone number of the account")
    if S.get("phone_ok", {}).get(u["phone"], 0) < time.time():
        sms_check(req.s("phone"), req.s("code"))
    sms_check(new, req.s("code2"))
    rehome(u["phone"], new)
    return user_view(u)

@ep("getLoginCancellation", auth="user")
def cancel_account(req):
    rehome(req.user["phone"], None)

@ep("getUserData")
def user_data(req):
    u = req.user
    if not u:   # an anonymous sign: nobody to describe, so the app drops any stale signed-in user
        raise Err(2000, "not signed in")
    return user_view(u)

@ep("setUpdateUserNick", auth="user")
def set_nick(req):
    nick = req.s("nick")
    if not 1 <= len(nick) <= 16:
        raise Err(1002, "a nickname has 1 to 16 characters")
    req.user["nick"] = nick
    touch()
    return user_view(req.user)

@ep("setUpdateUserProfile", auth="user")
def set_profile(req):
    req.user["profile"] = req.s("profile")[:200]
    touch()
    return user_view(req.user)

@ep("setUserHeadimg", auth="user")
def set_headimg(req):
    if not req.files:
        raise Err(1002, "no image file")
    f = req.files[0]
    if len(f["data"]) > 2 * 1024 * 1024:
        raise Err(1002, "the image is larger than 2 MB")
    key = "%d_%d%s" % (req.user["uid"], next_id(), os.path.splitext(f["filename"])[1][:5] or ".jpg")
    S["uploads"][key] = [f["ctype"], base64.b64encode(f["data"]).decode()]
    req.user["headimg"] = base_url() + "uploads/" + key
    touch()
    return req.user["headimg"]

@ep("getHelpFeedback")
def feedback(req):
    fb = {"id": next_id(), "type": req.i("type"), "feedback": req.s("feedback") or req.s("content"),
          "contact": req.s("contact"), "fields": {k: v for k, v in req.f.items() if k != "sign"},
          "files": [{"name": f["filename"], "size": len(f["data"])} for f in req.files],
          "phone": (req.user or {}).get("phone"), "time": int(time.time())}
    S["feedback"].append(fb)
    touch()
    print("feedback #%d stored (%d file(s))" % (fb["id"], len(req.files)), flush=True)
    return {"id": fb["id"]}

@ep("getAppSettingConfig")
def setting_config(req):
    key = req.s("key")
    if not key:
        raise Err(1002, "key is missing")
    conf = S["settings"].setdefault(req.owner, {})
    conf[key] = req.i("valInt")
    touch()
    return conf

@ep("setAppSettingPush")
def setting_push(req):
    S["push"][req.owner] = req.s("token")
    touch()
    return {"token": req.s("token")}

@ep("getAppCoolRecord")
def cool_record(req):
    S.setdefault("cool", []).append([int(time.time()), req.i("type"), req.s("imei"), req.s("ouid")])
    del S["cool"][:-50]
    touch()

# ---- membership and payment (nobody becomes a member by paying here)

@ep("getAppPayOrders", auth="user")
def pay_order(req):
    shop = {x["shopping_id"]: x for x in D["shop"] + list(D["model_shop"].values())}.get(req.i("shopping_id"))
    if not shop:
        raise Err(1002, "no such product")
    o = {"order_id": "DQB%d%04d" % (int(time.time()), next_id()), "shopping_id": shop["shopping_id"],
         "title": shop["title"], "price": shop["price"], "plat": req.i("plat"), "pay_type": req.i("pay_type"),
         "status": 0, "is_pay": 0, "pay_info": "", "phone": req.user["phone"], "time": int(time.time())}
    S["orders"].append(o)
    touch()
    return o

@ep("getAppPayDoAlipay", auth="user")
def pay_check(req):
    mine = [o for o in S["orders"] if o["phone"] == req.user["phone"]]
    o = mine[-1] if mine else None
    return {"order_id": o["order_id"] if o else "", "status": 0, "is_pay": 0, "is_vip": req.level,
            "msg": "payment not confirmed; this server takes no payments"}

@ep("getUserVipRenewal")
def vip_renewal(req):
    """A member is reminded to renew (is_use_renew); anyone else is offered the new-user banner."""
    renew = 1 if req.level else 0
    return {"is_use_renew": renew, "is_open": 1 - renew, "list": [banner_bean("开通会员", img("banner", 9), "user.member")]}

@ep("getFootballPropVip", auth="user")
def prop_vip(req):
    """app.coupon.CouponResponse: the plans that buy membership (the shop) and the user. This server
    hands out no coupons (the new-user offer is getUserVipRenewal's banner), so new_user_coupon60 is 0."""
    now, u = time.time(), user_view(req.user)
    shop = [{"id": str(x["shopping_id"]), "num": str(x["num"]), "price": x["price"], "price_original": x["price_original"],
             "is_use": 1, "is_discount": 1 if x["discount"] else 0, "discount": x["discount"],
             "gift_silkbag": str(x["gift_silkbag"]), "product_id": x["shopping_id"]} for x in D["shop"]]
    recent = sum(1 for m in M.values() if m["sport"] == "football" and now - 30 * 86400 <= m["kick"] <= now)
    return {"shop": shop, "new_user_coupon60": "0",
            "user": dict({k: u[k] for k in ("nick", "headimg", "profile", "vip_limit")}, match=str(recent))}

# ---- match lists

def by_sport(req):
    return [m for m in sorted(M.values(), key=lambda m: (m["kick"], m["id"])) if m["sport"] == req.sport]

def date_arg(req, key="data"):
    d = req.s(key) or day_of(time.time())
    if not re.fullmatch(r"\d{4}-\d{2}-\d{2}", d):
        raise Err(1002, "%s must be a date yyyy-MM-dd" % key)
    return d

@ep("getFootballMatchDataList")
def match_data_list(req):
    today = day_of(time.time())
    live = lambda m: m["state"] > 0
    return [item(m, req.owner) for m in by_sport(req) if day_of(m["kick"]) == today or live(m)]

@ep("getFootballMatchFeature")
def match_schedule(req):
    d = date_arg(req)
    return [item(m, req.owner) for m in by_sport(req) if day_of(m["kick"]) == d]

@ep("getFootballMatchResultList")
def match_results(req):
    d = date_arg(req)
    return [item(m, req.owner) for m in by_sport(req) if day_of(m["kick"]) == d and m["state"] < 0]

@ep("getFootballMatchFollowList")
def follow_list(req):
    ids = S["follows"].get(req.owner, [])
    return [item(m, req.owner) for m in by_sport(req) if m["id"] in ids]

@ep("getMatchFocuseHistoryList")
def follow_history(req):
    lo, hi = req.s("sdate"), req.s("edate")
    ids = S["follows"].get(req.owner, [])
    out = [m for m in reversed(by_sport(req)) if m["id"] in ids and (not lo or day_of(m["kick"]) >= lo)
           and (not hi or day_of(m["kick"]) <= hi)]
    size = req.i("pageSize", "size", default=20 if req.sport == "football" else 10)   # the app's page sizes
    return [item(m, req.owner) for m in page1(out, req.i("page", default=1), max(1, size))]

@ep("setFootballMatchFoucse")
def set_follow(req):
    mid = req.i("matchid", "matchId")
    if mid not in M:
        raise Err(1002, "no such match")
    ids = S["follows"].setdefault(req.owner, [])
    kind = req.i("type")
    on = (kind == 1) or (kind != 2 and mid not in ids)
    if on and mid not in ids:
        ids.append(mid)
    if not on and mid in ids:
        ids.remove(mid)
    touch()
    fb, bk = follow_counts(req.owner)
    return {"matchid": mid, "is_attach": 1 if on else 0, "focuse_count": fb, "basketball_focuse_count": bk}

def hot(req):
    today = day_of(time.time())
    return [dict(fb_item(m, req.owner), plan=str(m["plan_total"])) for m in M.values()
            if m["sport"] == "football" and (day_of(m["kick"]) == today or m["state"] > 0)]

@ep("getFootballPageHotMatch")
def page_hot(req):
    return sorted(hot(req), key=lambda x: x["match_time"])

@ep("getFootballPageWholeV2")
def page_whole(req):
    return {"banner": [banner_bean(b["title"], img("banner", b["id"])) for b in D["banners"]],
            "bannerUrl": base_url() + "page/1", "cfg_alert_mulit": {"is_open": 0, "list": []},
            "floating_layer": {"is_open": 0, "list": banner_bean("", img("banner", 8))},
            "match": sorted(hot(req), key=lambda x: x["match_time"]), "vip": req.level,
            "yqkb": [{"a_expert": 1, "cover": img("article", a["id"]), "id": str(a["id"]),
                      "time": ts_text(time.time() - 86400 * a["days_ago"]), "title": a["title"], "type": 1,
                      "typecn": a["chapter"], "url": base_url() + "page/%d" % a["id"]} for a in D["articles"][:3]]}

@ep("getFootballUpdateLeague")
def leagues(req):
    return [league_view(l) for l in D["leagues"]]

@ep("getFootballUpdateTeam")
def teams(req):
    return [team_view(t) for t in D["teams"]]

def match_arg(req):
    mid = req.i("matchId", "scheduleId", "id", "matchid")
    if mid not in M:
        raise Err(1002, "no such match")
    return M[mid]

@ep("getFootballLiveMatchInfo")
def live_info(req):
    m = match_arg(req)
    it = item(m, req.owner)
    it.update(kind=str(D["league"][m["lg"]]["type"]), league_logo=img("league", m["lg"]), venue=D["team"][m["h"]]["name_cn"] + "体育场",
              weather="多云 18℃", is_vip=req.level)
    return it

def standings(lg_id):
    teams_ = [t["id"] for t in D["teams"] if t["league_id"] == lg_id] or \
        sorted({x for m in M.values() if m["lg"] == lg_id for x in (m["h"], m["a"])})
    row = {t: {"team_id": str(t), "team_name": D["team"][t]["name_cn"], "played": 0, "win": 0, "draw": 0,
               "lose": 0, "goals": 0, "against": 0, "points": 0} for t in teams_}
    for m in M.values():
        if m["lg"] != lg_id or m["state"] != -1:
            continue
        hs, as_ = m["sc"] if m["sport"] == "football" else (sum(m["q"][0]), sum(m["q"][1]))
        for t, f, g in ((m["h"], hs, as_), (m["a"], as_, hs)):
            if t in row:
                r = row[t]
                r["played"] += 1; r["goals"] += f; r["against"] += g
                k = "win" if f > g else "draw" if f == g else "lose"
                r[k] += 1
                r["points"] += {"win": 3 if m["sport"] == "football" else 2, "draw": 1, "lose": 0}[k]
    out = sorted(row.values(), key=lambda r: (-r["points"], r["against"] - r["goals"], r["team_id"]))
    for i, r in enumerate(out):
        r["rank"] = i + 1
    return out

def small(m):
    it = item(m)
    return {k: it[k] for k in ("schedule_id", "match_time", "match_date", "match_state", "league_id", "league_name",
                              "home_id", "home_name", "away_id", "away_name", "home_score", "away_score",
                              "home_score_half", "away_score_half")}

def team_matches(tid, done, n):
    ms = [m for m in M.values() if tid in (m["h"], m["a"]) and ((m["state"] == -1) == done)]
    ms.sort(key=lambda m: m["kick"], reverse=done)
    return [small(m) for m in ms[:n]]

def finished(tid, n=50, lg=None):
    """A team's finished matches, newest first (of one league when lg is given)."""
    ms = [x for x in M.values() if tid in (x["h"], x["a"]) and x["state"] == -1 and lg in (None, x["lg"])]
    return sorted(ms, key=lambda x: -x["kick"])[:n]

def score(x, half=False):
    if x["sport"] == "football":
        return tuple(x["ht"] or (0, 0)) if half else tuple(x["sc"])
    h, a = ([v or 0 for v in q] for q in x["q"])
    return (h[0] + h[1], a[0] + a[1]) if half else (sum(h), sum(a))

def line(g):   # "0.5/1" -> 0.75
    p = [float(v) for v in g.split("/")]
    return sum(p) / len(p)

def qline(v):   # 0.75 -> "0.5/1", a line to the nearest quarter
    q, f = round(abs(v) * 4) / 4, "%g"
    return ("-" if v < 0 else "") + (f % q if q * 2 == int(q * 2) else (f + "/" + f) % (q - 0.25, q + 0.25))

def lines(x, tid, half):
    """Handicap and total lines of a finished match and how they went for tid: 1 won/over, 2 push, 3 lost/under."""
    hs, as_ = score(x, half)
    o = x["odds"]
    hg = qline(line(o["handicap_goal"]) / 2) if half else o["handicap_goal"]
    tg = qline(line(o["overunder_goal"]) / 2) if half else o["overunder_goal"]
    d = (hs - as_ - line(hg)) * (1 if tid == x["h"] else -1)
    t = hs + as_ - line(tg)
    return hg, 1 if d > 0 else 2 if d == 0 else 3, tg, 1 if t > 0 else 2 if t == 0 else 3

def past_row(x, m, tid, recent=False):
    (hs, as_), (hh, ah) = score(x), score(x, True)
    r = {"match_time": ts_text(x["kick"]), "league": D["league"][x["lg"]]["short"], "home_id": str(x["h"]),
         "away_id": str(x["a"]), "home_name": D["team"][x["h"]]["name_cn"], "away_name": D["team"][x["a"]]["name_cn"],
         "home_score": str(hs), "away_score": str(as_), "home_score_half": str(hh), "away_score_half": str(ah)}
    if not recent:
        hg, hr, tg, tr = lines(x, tid, False)
        return dict(r, letgoal_goal=hg, letgoal_iswin=hr, totalscore_goal=tg, totalscore_iswin=tr)
    # RecentMatchRecord: isSameHA 1 when the team was at home; results 1 won/over, 0 lost/under, 2 push
    r.update(isSameHA=1 if tid == x["h"] else 0, isSameLea=1 if x["lg"] == m["lg"] else 0)
    for half, k in ((False, "full"), (True, "half")):
        hg, hr, tg, tr = lines(x, tid, half)
        r.update({"letgoal_%s_goal" % k: hg, "letgoal_%s_iswin" % k: hr % 3, "totalscore_%s_goal" % k: tg,
                  "totalscore_%s_iswin" % k: tr % 3})
    return r

def tally(tid, ms):
    r = {"p": 0, "w": 0, "d": 0, "l": 0, "f": 0, "a": 0}
    for x in ms:
        hs, as_ = score(x)
        f, g = (hs, as_) if x["h"] == tid else (as_, hs)
        r["p"] += 1; r["f"] += f; r["a"] += g
        r["w" if f > g else "d" if f == g else "l"] += 1
    r["pts"] = r["w"] * 3 + r["d"]
    r["pct"] = lambda n: r[n] * 100 // r["p"] if r["p"] else 0
    return r

def rank_rows(lg, m):
    """ScoreRankSub: each team's league rows (overall, at home, away, last six), ranked among the league."""
    teams_ = [int(r["team_id"]) for r in standings(lg)]
    subsets = {"total": lambda t, ms: ms, "home": lambda t, ms: [x for x in ms if x["h"] == t],
               "guest": lambda t, ms: [x for x in ms if x["a"] == t], "six": lambda t, ms: ms[:6]}
    out = {"home": {}, "away": {}}
    for k, pick in subsets.items():
        rows = {t: tally(t, pick(t, finished(t, lg=lg))) for t in teams_}
        order = sorted(teams_, key=lambda t: (-rows[t]["pts"], rows[t]["a"] - rows[t]["f"], t))
        for side, t in (("home", m["h"]), ("away", m["a"])):
            r = rows.get(t) or tally(t, [])
            out[side][k] = {"total_name": {"total": "总", "home": "主", "guest": "客", "six": "近6"}[k],
                            "total_match": str(r["p"]), "total_win": str(r["w"]), "total_draw": str(r["d"]),
                            "total_loss": str(r["l"]), "total_get": str(r["f"]), "total_lose": str(r["a"]),
                            "total_score": str(r["pts"]), "total_rank": str(order.index(t) + 1) if t in rows else "",
                            "total_per_win": "%d%%" % r["pct"]("w")}
    return out

def goal_times(m, n):
    """GoalTimes rows: each team's share (percent) of its goals scored and let in per 15 minutes, last n matches."""
    cells = {}
    for side, tid in (("home", m["h"]), ("away", m["a"])):
        got, lost = [0] * 6, [0] * 6
        for x in finished(tid, n):
            for e in x["events"]:
                if e["kind"] == 1 and x["sport"] == "football":
                    mine = (e["if_home"] == 1) == (x["h"] == tid)
                    (got if mine else lost)[min(5, max(0, (e["happen_time"] - 1) // 15))] += 1
        for k, v in (("goal", got), ("lost", lost)):
            cells["%s_%s" % (side, k)] = [str(round(100.0 * c / sum(v))) if sum(v) else "0" for c in v]
    return [dict({k: v[i] for k, v in cells.items()}, time="%d-%d" % (i * 15 + (i > 0), i * 15 + 15))
            for i in range(6)]

def pre_lines(m, tid, home):
    name, r = D["team"][tid]["name_cn"], tally(tid, finished(tid, 10))
    ground = [x for x in finished(tid, 10) if (x["h"] == tid) == home]
    g = tally(tid, ground)
    vs = tally(tid, [x for x in finished(tid) if {x["h"], x["a"]} == {m["h"], m["a"]}])
    other = D["team"][m["a"] if home else m["h"]]["name_cn"]
    return ["%s近%d场%d胜%d平%d负，进%d球失%d球。" % (name, r["p"], r["w"], r["d"], r["l"], r["f"], r["a"]),
            "%s%s%d场%d胜%d平%d负。" % (name, "主场" if home else "客场", g["p"], g["w"], g["d"], g["l"]),
            "%s与%s交锋%d次，%d胜%d平%d负。" % (name, other, vs["p"], vs["w"], vs["d"], vs["l"]) if vs["p"]
            else "%s与%s近期没有交锋记录。" % (name, other)]

def next_rows(m, tid):
    ms = sorted((x for x in M.values() if tid in (x["h"], x["a"]) and x["state"] >= 0 and x["id"] != m["id"]),
                key=lambda x: x["kick"])[:3]
    today = datetime.date.today()
    return [{"match_time": ts_text(x["kick"]), "league": D["league"][x["lg"]]["short"],
             "home_name": D["team"][x["h"]]["name_cn"], "away_name": D["team"][x["a"]]["name_cn"],
             "apart": "%d天" % (datetime.date.fromtimestamp(x["kick"]) - today).days,
             "score": "%d-%d" % score(x) if x["state"] > 0 else ""} for x in ms]

def bk_analysis(m, rng, rec):
    """A basketball match's analysis, in the shapes of the fenxi pages' beans (cb.*, beans.*,
    basketballrank.*, bean.TrendGoalBean); counts are made up per match, the table and rows are real."""
    n = lambda lo=0, hi=5: str(rng.randint(lo, hi))
    grounds = lambda keys: {g: {k: n() for k in keys} for g in ("hground", "aground", "full")}
    two = lambda f: {"home": f(), "away": f()}
    recent = lambda f: {"recent5": two(f), "recent10": two(f)}
    table = {r["team_id"]: r for r in standings(D["team"][m["h"]]["league_id"])}
    def team_rank(tid):
        r = table.get(str(tid)) or {"played": 0, "win": 0, "lose": 0, "goals": 0, "against": 0}
        out = {}
        for k in ("total", "home", "guest", "six"):
            w, l = rng.randint(0, 10), rng.randint(0, 10)
            if k == "total":
                w, l = r["win"], r["lose"]
            out.update({k + "_match": str(w + l), k + "_win": str(w), k + "_loss": str(l),
                        k + "_get": "%.1f" % rng.uniform(95, 115), k + "_lose": "%.1f" % rng.uniform(95, 115),
                        k + "_clean": "%+.1f" % rng.uniform(-8, 8), k + "_per_win": "%d%%" % (100 * w // max(1, w + l))})
            if k != "six":
                out[k + "_rank"] = str(rng.randint(1, 16))
        return out
    ranks = {"home": team_rank(m["h"]), "away": team_rank(m["a"])}
    side = lambda: {"score_home": n(20, 32), "score_away": n(20, 32), "score_full": n(20, 32)}
    rounds = lambda: {"round%d" % i: {"home": side(), "away": side()} for i in range(1, 7)}
    hit = lambda name, lo, hi: {"name": name, "home": "%.1f" % rng.uniform(lo, hi), "away": "%.1f" % rng.uniform(lo, hi)}
    lst = lambda: {"score_avg": hit("得分", 95, 115), "rebound_avg": hit("篮板", 38, 50), "assist_avg": hit("助攻", 18, 30),
                   "block_avg": hit("盖帽", 3, 8), "steal_avg": hit("抢断", 5, 10), "three_point_hit": hit("3分%", 30, 40),
                   "shoot_hit": hit("投篮%", 42, 50), "free_throw_hit": hit("罚球%", 70, 85)}
    today = datetime.date.today()
    def entries(tid, done):
        return [{"match_time": ts_text(x["kick"]), "league": D["league"][x["lg"]]["short"],
                 "home_name": D["team"][x["h"]]["name_cn"], "away_name": D["team"][x["a"]]["name_cn"],
                 "future_time": "%d天" % (datetime.date.fromtimestamp(x["kick"]) - today).days,
                 "score": "%d-%d" % score(x) if done else ""}
                for x in (finished(tid, 6) if done else sorted((y for y in M.values() if tid in (y["h"], y["a"])
                          and y["state"] >= 0 and y["id"] != m["id"]), key=lambda y: y["kick"])[:6])]
    def same(tid):
        return [{"match_time": ts_text(x["kick"]), "league": D["league"][x["lg"]]["short"],
                 "home_name": D["team"][x["h"]]["name_cn"], "away_name": D["team"][x["a"]]["name_cn"],
                 "score": "%d-%d" % score(x), "goal": "%+.1f" % rng.uniform(-8, 8), "result": rng.choice(["赢", "输"])}
                for x in finished(tid, 4)]
    def stats():
        st = {}
        for suf in ("", "_half"):
            w, d, l = rng.randint(0, 8), rng.randint(0, 2), rng.randint(0, 8)
            st.update({"total_match" + suf: str(w + d + l), "win" + suf: str(w), "draw" + suf: str(d),
                       "lose" + suf: str(l), "per_win" + suf: "%d%%" % (100 * w // max(1, w + d + l)),
                       "trend" + suf: "".join(rng.choice("12") for _ in range(6))})
        return st
    trend = lambda: two(lambda: {k: stats() for k in ("full", "hground", "aground", "recent_six")})
    return {"ScoreRankSub": {"full": ranks, "half": {"home": team_rank(m["h"]), "away": team_rank(m["a"])}},
            "avgCompare": [{"name": "近10场", "lst": lst()}, {"name": "本赛季", "lst": lst()}],
            "RecentMatch": rec,
            "AvgScore": {"get": {"recent5": rounds(), "recent10": rounds()}, "lose": {"recent5": rounds(), "recent10": rounds()}},
            "DiffScore": {"win": two(lambda: grounds(["score_5", "score_10", "score_15", "score_20", "score_25", "score_25s"])),
                          "lose": two(lambda: grounds(["score_5", "score_10", "score_15", "score_20", "score_25", "score_25s"]))},
            "DistributionScore": recent(lambda: {g: dict({"score_%s" % k: n() for k in ("80", "90", "100", "110", "120", "120s",
                                                  "odd", "even")}, total_match=n(5, 10)) for g in ("full", "hground", "aground")}),
            "HalfFullSf": recent(lambda: grounds(["win_win", "win_lose", "draw_win", "draw_lose", "lose_win", "lose_lose"])),
            "FullScore": recent(lambda: grounds(["score_%s" % k for k in ("160", "170", "180", "190", "200", "210", "220",
                                                                         "230", "230s")])),
            "FutureMatch": {"before": {"home": entries(m["h"], True), "away": entries(m["a"], True)},
                            "future": {"home": entries(m["h"], False), "away": entries(m["a"], False)}},
            "SameGoalHis": {"handicap": {"home": same(m["h"]), "away": same(m["a"])},
                            "overunder": {"home": same(m["h"]), "away": same(m["a"])}},
            "TrendGoal": {"handicap": trend(), "overunder": trend()},
            "Suspend": {"home": [{"name": player(m["h"], rng), "position": "后卫", "reason": "脚踝扭伤"}],
                        "away": [{"name": player(m["a"], rng), "position": "前锋", "reason": "停赛"}]}}

@ep("getFootballAnalysisWhole")
def analysis(req):
    m = match_arg(req)
    rng = random.Random(m["id"])
    past = [past_row(x, m, m["h"]) for x in finished(m["h"]) if {x["h"], x["a"]} == {m["h"], m["a"]}]
    rec = {"home": [past_row(x, m, m["h"], True) for x in finished(m["h"], 20)],
           "away": [past_row(x, m, m["a"], True) for x in finished(m["a"], 20)]}
    if m["sport"] == "basketball":
        return bk_analysis(m, rng, rec)
    cmp_ = {}
    for side, tid in (("home", m["h"]), ("away", m["a"])):
        r = tally(tid, finished(tid, 10))
        avg = lambda v: "%.1f" % (v / r["p"]) if r["p"] else "0"
        cmp_[side] = {"name": D["team"][tid]["name_cn"], "match": str(r["p"]), "in_total": str(r["f"]),
                      "in_avg": avg(r["f"]), "lose_total": str(r["a"]), "lose_avg": avg(r["a"]),
                      "per_win": str(r["pct"]("w")), "per_draw": str(r["pct"]("d")), "per_lose": str(r["pct"]("l"))}
    pre = {}
    for side, tid in (("home", m["h"]), ("away", m["a"])):
        pre.update({"%s%d" % (side, i + 1): t for i, t in enumerate(pre_lines(m, tid, side == "home"))})
    if D["league"][m["lg"]]["type"] == 2:   # cups: the group table (LiveDetailBean.kind "2")
        rank = {"ScoreRankCup": {"list": [{"total_rank": str(r["rank"]), "team_name": r["team_name"],
                "total_match": str(r["played"]), "total_win": str(r["win"]), "total_draw": str(r["draw"]),
                "total_loss": str(r["lose"]), "total_get": str(r["goals"]), "total_lose": str(r["against"]),
                "total_clean": str(r["goals"] - r["against"]), "total_score": str(r["points"])}
                for r in standings(m["lg"])]}}
    else:
        rank = {"ScoreRankSub": rank_rows(m["lg"], m)}
    return dict(rank, PastVs=past, RecentMatch=rec, NextThreeMatchs={"home": next_rows(m, m["h"]),
                "away": next_rows(m, m["a"])}, GoalTimes={"g1": goal_times(m, 30), "g2": goal_times(m, 50)},
                DataCompare=cmp_, PreAnalysis=pre)

@ep("getFootballLiveWhole")
def live_whole(req):
    m = match_arg(req)
    rng = random.Random(m["id"] + 1)
    if m["sport"] == "basketball":
        b = bk_item(m)
        stat = lambda n, lo, hi: {"name": n, "home": str(rng.randint(lo, hi)), "away": str(rng.randint(lo, hi))}
        return {"live": b, "techcount": [stat("篮板", 30, 50), stat("助攻", 15, 30), stat("抢断", 4, 12),
                                         stat("盖帽", 2, 8), stat("失误", 8, 18)],
                "people": [{"name": n, "home_player": player(m["h"], rng), "home_val": str(rng.randint(8, 30)),
                            "away_player": player(m["a"], rng), "away_val": str(rng.randint(8, 30))}
                           for n in ("得分", "篮板", "助攻")]}
    p = max(0.05, min(m["minute"], 90) / 90.0) if m["state"] != 0 else 0
    stat = lambda n, lo, hi: {"name": n, "home": str(int(rng.randint(lo, hi) * p)), "away": str(int(rng.randint(lo, hi) * p))}
    ev = [strs(e) for e in m["events"]]   # MilestoneBean reads kind, happen_time and the scores as text
    lineup = lambda t: [{"name": "%s%d号" % (D["team"][t]["name_cn"][:2], n), "number": n,
                         "position": "GK" if n == 1 else "DF" if n < 6 else "MF" if n < 9 else "FW"}
                        for n in (1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)]
    return {"Process": {"minute": m["minute"], "match_state": str(m["state"]), "events": ev},
            "Milestone": ev,
            "DataCount": [strs({"name": "角球", "home": m["corner"][0], "away": m["corner"][1]}),
                          strs({"name": "黄牌", "home": m["yellow"][0], "away": m["yellow"][1]}),
                          strs({"name": "红牌", "home": m["red"][0], "away": m["red"][1]}),
                          stat("射门", 6, 18), stat("射正", 2, 8), stat("进攻", 60, 120)] if p else [],
            "Lineup": {"home": lineup(m["h"]), "away": lineup(m["a"]), "home_formation": "4-4-2",
                       "away_formation": "4-3-3"}}

@ep("getFootballTeamBaseInfo")
def team_info(req):
    t = D["team"].get(req.i("teamId"))
    if not t:
        raise Err(1002, "no such team")
    lg, tid = D["league"][t["league_id"]], t["id"]
    city = t.get("city") or t["name_cn"][:2]
    # db.TeamBaseInfo (the basketball team tab)
    return dict(team_view(t), name_big=t.get("name_big") or t["name_cn"],
                head_coach_cn=t.get("coach") or "%s主教练" % t["name_cn"][:2], division_cn=t.get("division") or lg["short"],
                city_cn=city, gymnasium_cn=t.get("arena") or city + "体育馆", capacity=str(t.get("capacity", 12000 + tid % 7 * 1000)),
                join_year=str(t.get("since", 1990 + tid % 25)), conference_cn=t.get("famous") or player(tid, random.Random(tid)),
                champion_count=str(t.get("titles", 0)), champ_season=t.get("champ_season", ""),
                recent=team_matches(tid, True, 5))

# ---- member data: 3000 below level 1, 3001 below level 2 for the higher tier

TIER2 = {"getFootballVipWhole"}
MEMBER = {"getFootballTrend", "getFootballDiscreteChgList", "getFootballWarnList"}   # the model lists (HIT_LISTS) are open

def member_gate(req):
    need = 2 if req.name in TIER2 else 1
    if req.level < need:
        data = {"is_vip": req.level, "need_level": need, "tips": "会员专享数据，开通会员后查看",
                "price": D["shop"][need * 2 - 2]["price"]}
        raise Err(3001 if need == 2 else 3000, "higher-tier member data" if need == 2 else "member-only data", data)

def company_rows(rng, n=4):
    out = []
    for i, c in enumerate(D["companies"][:n]):
        a = [round(rng.uniform(1.5, 4.5), 2) for _ in range(3)]
        b = [round(x + rng.uniform(-0.2, 0.2), 2) for x in a]
        out.append({"company_id": i + 1, "company": c, "home": a[0], "draw": a[1], "away": a[2], "home_now": b[0],
                    "draw_now": b[1], "away_now": b[2], "return_rate": "%.1f%%" % rng.uniform(92, 97)})
    return out

# Member endpoints answered in the shape their screens parse (ui.main.match.detail.member.*).
def vip_forecast(req, rng):
    """The forecast agencies (预测机构) in the shape of the app's own example (ForecastFragment)."""
    match_arg(req)
    ag = D["companies"][:4]
    def shares(n=3):
        w = rng.randint(20, 60); d = rng.randint(10, 100 - w - 10)
        return dict(zip(("r1", "r2", "r3"), [str(w), str(d), str(100 - w - d)][:n] + [""] * (3 - n)))
    pick = lambda: rng.choice(["胜", "平", "负", "胜平", "平负"])
    return {"WinAndDefeat": [{"AgencyName": a, "ForecasDetail": pick(), "GraphData": shares()} for a in ag],
            "Score": [{"AgencyName": a, "ForecasDetail": "%d-%d" % (rng.randint(0, 3), rng.randint(0, 3))} for a in ag],
            "BigBall": [{"AgencyName": ag[0], "GraphData": shares()}, {"AgencyName": ag[1], "ForecasDetail": "大2.5"}],
            "CanGoal": [{"AgencyName": a, "GraphData": shares(2)} for a in ag[:2]],
            "HalfWinAndDefeat": [{"AgencyName": a, "ForecasDetail": pick(), "GraphData": shares()} for a in ag],
            "OtherType": [{"AgencyName": a, "GraphData": ["总进球 %d" % rng.randint(1, 4), "首球 %s" % rng.choice("主客")]}
                          for a in ag[:2]]}

def vip_odds_chg(req, rng):
    """Changes of the chosen companies' mean odds (AvgOddsChg) or of their spread (DiscreteChg),
    newest first, 20 a page: 32 rows in all."""
    m = match_arg(req)
    ids = [c for c in (req.s("companyIds") or req.s("companyId") or "").split(",") if c]
    rows = []
    for i in range(32):
        a = [rng.uniform(1.5, 4.5) for _ in range(3)]
        rows.append({"opTime": time.strftime("%m-%d %H:%M", time.localtime(m["kick"] - (i + 1) * 1800)),
                     "homeWinAvg": "%.2f" % a[0], "drawAvg": "%.2f" % a[1], "awayWinAvg": "%.2f" % a[2],
                     "homeWinDiscrete": "%.3f" % (a[0] / 40), "drawDiscrete": "%.3f" % (a[1] / 40),
                     "awayWinDiscrete": "%.3f" % (a[2] / 40)})
    pg = req.i("page", default=1)
    return {"list": rows[(pg - 1) * 20:pg * 20] if ids else [], "page": pg, "pages": 2}

def vip_discrete(req, rng):
    """The discrete index of the chosen companies (all when none are named): first and current
    mean odds, and their spread."""
    match_arg(req)
    ids = [c for c in (req.s("companyIds") or req.s("companyId")).split(",") if c] or ["1", "2", "3", "4"]
    rng = random.Random("%s%s" % (req.name, ",".join(ids) + str(req.i("matchId", "id"))))
    out, f = {}, lambda k, lo, hi: out.__setitem__(k, "%.2f" % rng.uniform(lo, hi) if lo > 1 else "%.3f" % rng.uniform(lo, hi))
    for k in ("firstAvgHomeWin", "firstAvgDraw", "firstAvgAwayWin", "avgHomeWin", "avgDraw", "avgAwayWin"):
        f(k, 1.5, 4.5)
    for k in ("firstHomeWinDiscrete", "firstDrawDiscrete", "firsAwayWinDiscrete", "homeWinDiscrete", "drawDiscrete",
              "awayWinDiscrete"):
        f(k, 0.02, 0.12)
    out["chgList"] = {"list": []}
    def count():
        w, d = rng.randint(5, 40), rng.randint(5, 30); l = rng.randint(5, 30); n = w + d + l
        return {"win": w, "draw": d, "loss": l, "winPer": "%d%%" % (w * 100 // n), "drawPer": "%d%%" % (d * 100 // n),
                "lossPer": "%d%%" % (l * 100 // n)}
    # 趋势分析 (DiscreteAnalysis): the model's pick and its six analyses
    out["predict"] = dict({k: count() for k in ("first_discrete_count", "discrete_count", "amplitude_count", "mean_count",
                                                "variable_count", "assoc_count")},
                          is_right="%d%%" % rng.randint(55, 75), first=rng.choice("胜平负"), second=rng.choice(["", "平"]))
    return out

def vip_same_moment(req, rng):
    """Matches with the same current odds (type 1 the five leagues, 2 the same league, 3 all),
    20 a page: 25 rows in all, for the named company only."""
    match_arg(req)
    if not req.s("companyId"):
        return {"page": "1", "data": []}
    rows = []
    for i in range(25):
        a = [rng.uniform(1.5, 4.5) for _ in range(3)]
        w = rng.randint(20, 60); d = rng.randint(10, 100 - w - 10)
        rows.append({"opTime": time.strftime("%Y-%m-%d", time.localtime(time.time() - (i + 1) * 86400 * 3)),
                     "homeWin": "%.2f" % a[0], "draw": "%.2f" % a[1], "awayWin": "%.2f" % a[2],
                     "homeWinPer": "%d%%" % w, "drawPer": "%d%%" % d, "awayWinPer": "%d%%" % (100 - w - d)})
    pg = req.i("page", default=1)
    return {"page": str(pg), "data": rows[(pg - 1) * 20:pg * 20]}

def vip_trade(req, rng):
    """The official lottery's support (官网支持度) for the result and the handicap result."""
    m = match_arg(req)
    def side():
        w = rng.randint(20, 60); d = rng.randint(10, 100 - w - 10)
        out = {k: {"odds": "%.2f" % rng.uniform(1.5, 4.5), "support": "%d%%" % p}
               for k, p in (("win", w), ("draw", d), ("lose", 100 - w - d))}
        out["op_time"] = str(int(min(time.time(), m["kick"]) - 3600))
        return out
    return {"Win": side(), "LetWin": side()}

def vip_company(req, rng):
    return [{"company_id": str(i + 1), "company_name": c} for i, c in enumerate(D["companies"])]

def vip_bet_fa(req, rng):
    """Betfair index (必发指数): 百家平均, 成交数据, 模拟专家流通 and 买卖单汇总 of one match."""
    names = ("主胜", "平局", "客胜")
    odds = [round(rng.uniform(1.5, 4.5), 2) for _ in names]
    vol = [rng.randint(10000, 900000) for _ in names]
    total = sum(vol)
    euro = [{"nameCn": c, "homewin": "%.2f" % (odds[0] + rng.uniform(-0.2, 0.2)),
             "draw": "%.2f" % (odds[1] + rng.uniform(-0.2, 0.2)), "awaywin": "%.2f" % (odds[2] + rng.uniform(-0.2, 0.2))}
            for c in D["companies"][:4]]
    def big(n):
        return [{"time": "%02d:%02d" % (rng.randint(0, 23), rng.randint(0, 59)), "odds": "%.2f" % rng.choice(odds),
                 "volume": str(rng.randint(1000, 90000)), "type": rng.choice(["买", "卖"])} for _ in range(n)]
    return {"hundredAvg": [{"name": t, "win": "%.2f" % (odds[0] + d), "draw": "%.2f" % (odds[1] + d), "lose": "%.2f" % (odds[2] - d)}
                           for t, d in (("初盘", 0.1), ("即时", 0.0))],
            "betFa": {"betFaData1": [{"name": n, "odds": "%.2f" % o, "volume": str(v), "proportion": "%d%%" % (v * 100 // total)}
                                     for n, o, v in zip(names, odds, vol)],
                      "betFaData2": [{"name": n, "profit": str(int(total - v * o)), "index": str(rng.randint(-100, 100))}
                                     for n, o, v in zip(names, odds, vol)]},
            "bankerProfitAndLoss": {"betFa": [{"againstType": n, "betFaVolume": str(v), "odds": "%.2f" % o}
                                              for n, o, v in zip(names, odds, vol)], "europeOdds": euro},
            "buyAndSellList": {"buyAndSellCheck": [{"name": n, "buy": str(rng.randint(100, 9000)), "sell": str(rng.randint(100, 9000))}
                                                   for n in names],
                               "betFaOdds": {k: big(rng.randint(1, 4)) for k in ("comOdds", "homeOdds", "drawOdds", "awayOdds")}}}

def vip_same_odds(req, rng):
    """同赔制导 (app.odds.SameOddsBean) of one match for one company (the first when none is named):
    its first and current odds, each with how past matches at those odds ended (all, five leagues,
    same league), the sums (轨迹测算), and the win/draw/loss points along the odds' changes (射程描点)."""
    m = match_arg(req)
    cid = req.s("companyId") or "1"
    rng = random.Random("%s%s" % (rng.random(), cid))
    def ends():
        n = [rng.randint(0, 30) for _ in range(3)]
        row = dict(zip(("homeWin", "draw", "awayWin"), map(str, n)), right=["胜平负"[n.index(max(n))]])
        row.update(zip(("homeWinPer", "drawPer", "awayWinPer"), ["%d%%" % (x * 100 // max(1, sum(n))) for x in n]))
        return row
    cats = lambda: {k: ends() for k in ("total", "five", "same")}
    odds = lambda: {k: "%.2f" % rng.uniform(1.5, 4.5) for k in ("homeWin", "draw", "awayWin")}
    xs = [time.strftime("%m-%d %H:%M", time.localtime(min(time.time(), m["kick"]) - h * 3600)) for h in (48, 24, 6, 1)]
    pts = lambda: [{"point": "%d%%" % rng.randint(10, 70), "opTime": x} for x in xs]
    return {"companyId": cid, "matchId": str(m["id"]),
            "sameInfo": {"firstOdds": dict(cats(), odds=odds()), "momentOdds": dict(cats(), odds=odds())}, "sumSame": cats(),
            "sameAxisList": {"xAvis": xs, "yAvis": {k: {r: pts() for r in ("win", "draw", "loss")} for k in ("total", "five", "same")}}}

MEMBER_SHAPES = {"getFootballVipBetFa": vip_bet_fa, "getFootballVipForecast": vip_forecast, "getFootballVipAvgOddsChg": vip_odds_chg,
                 "getFootballVipDiscreteChg": vip_odds_chg, "getFootballVipDiscrete": vip_discrete,
                 "getFootballVipCompany": vip_company, "getFootballVipSameMomentList": vip_same_moment,
                 "getFootballVipTrade": vip_trade, "getFootballVipSameOdds": vip_same_odds}

def member_data(req):
    member_gate(req)
    if req.name in MEMBER_SHAPES:
        return MEMBER_SHAPES[req.name](req, random.Random("%s%d" % (req.name, req.i("matchId", "scheduleId", "id"))))
    mid = req.i("matchId", "scheduleId", "id")
    if mid:
        m = match_arg(req)
        rng = random.Random("%s%d" % (req.name, mid))
        w = rng.randint(20, 60); d = rng.randint(10, 100 - w - 10)
        return {"schedule_id": mid, "match": small(m), "list": company_rows(rng),
                "summary": {"win": w, "draw": d, "lose": 100 - w - d, "hit_rate": "%d%%" % rng.randint(50, 80)},
                "page": 1, "pages": 1}
    d = req.s("data") or req.s("startTime") or day_of(time.time())
    rng = random.Random(req.name + d)
    rows = [dict(small(m), id=str(m["id"]), model_value="%.2f" % rng.uniform(0.5, 2.5), hit=rng.choice([0, 1]),
                 is_vip=1)   # the 0/1 flag the lists test: the gate above let a member through
            for m in by_sport(req) if day_of(m["kick"]) == d]
    pg = req.i("page", default=1)
    return {"list": page1(rows, pg), "page": pg, "pages": max(1, (len(rows) + 9) // 10), "date": d}


for _n in TIER2 | MEMBER | {"getFootballVip" + x for x in (
        "AvgOddsChg BetFa Company Discrete DiscreteChg Feature Forecast JcSame PlayerValue Rebound "
        "SameMomentList SameOdds StaticPredict Trade Warning").split()}:
    ep(_n)(member_data)
# the odds companies that the model lists filter by are no member data: anyone gets them
ep("getFootballVipCompany")(lambda req: vip_company(req, None))

# ---- member tabs of the football match detail (part B): each endpoint's own shape, after the gate.
# A builder takes (req, match, rng) and returns the data that the tab's bean parses.

def _b_warning(req, m, rng):
    # FalseBallWarningFragment: {"History": [past matches of the home team]}
    return {"History": [{"match_time": day_of(x["kick"]), "league": s["league_name"], "home": s["home_name"],
                         "away": s["away_name"], "score": "%s-%s" % (s["home_score"], s["away_score"]),
                         "result": rng.choice(["正常", "疑似"])} for x in finished(m["h"], 4) for s in [small(x)]]}

def _b_odds(rng):
    # predict.EuropeOdds and the win/draw/loss percentages with their ranks (PredictBean.Predict)
    w = rng.randint(20, 60); d = rng.randint(10, 100 - w - 10)
    pers = sorted([w, d, 100 - w - d], reverse=True)
    return ({k: {"per": str(v), "rank": str(pers.index(v) + 1)} for k, v in (("win", w), ("draw", d), ("loss", 100 - w - d))},
            {k: "%.2f" % rng.uniform(1.5, 4.5) for k in ("win", "draw", "loss")})

def _b_static_predict(req, m, rng):
    # predict.StaticPredictBean
    predict, odds = _b_odds(rng)
    def side(t, rank):
        return {"score": str(rng.randint(10, 60)), "rank": str(rank), "content": "%s近期状态平稳" % D["team"][t]["name_cn"]}
    def row(text):
        return {"predict": {"first": rng.choice("胜平负"), "second": rng.choice("胜平负")}, "content": text}
    return {"league_id": str(m["lg"]), "home_id": str(m["h"]), "away_id": str(m["a"]),
            "baseInfo": {"home": side(m["h"], rng.randint(1, 8)), "away": side(m["a"], rng.randint(1, 8))},
            "eloPredict": row("ELO 评分模型"), "goalPerPredict": row("场均进球模型"), "sixPredict": row("近六场模型"),
            "predict": predict, "europeOdds": odds, "rightPer": str(rng.randint(55, 75))}

def _b_rebound(req, m, rng):
    # rebound.ExtremeReboundBean: a ReboundListBean a team, and the prediction (PredictBean)
    predict, odds = _b_odds(rng)
    def rec(tips):
        return {"reboundPer": "%d%%" % rng.randint(30, 80), "recordTips": tips,
                "predict": {"first": rng.choice("胜平负"), "second": rng.choice("胜平负")}}
    teams = [{"teamStr": D["team"][t]["name_cn"], "teamId": str(t),
              "rebound": {"reboundNum": rng.randint(1, 5), "reboundTips": "连续不胜后反弹", "color": "#F34B4A"},
              "sameMatch": rec("同赛事"), "sameTeam": rec("同对手"), "trend": rec("近期走势")} for t in (m["h"], m["a"])]
    return {"reboundList": teams, "predict": {"predict": predict, "europeOdds": odds, "rightPer": str(rng.randint(55, 75))}}

def _b_feature(req, m, rng):
    # app.feature.MatchFeature: one titled text a fact of the two sides
    h, a = D["team"][m["h"]]["name_cn"], D["team"][m["a"]]["name_cn"]
    return {"list": [{"title": "主队近况", "content": "%s近%d场不败" % (h, rng.randint(2, 6))},
                     {"title": "客队近况", "content": "%s客场进球%d个" % (a, rng.randint(3, 12))},
                     {"title": "交锋", "content": "近%d次交锋%s占优" % (rng.randint(3, 8), rng.choice([h, a]))}]}

def _b_player_value(req, m, rng):
    # teamvalue.PlayerValueBean: the four analyses (TeamValueBean of TeamDataBean) over all matches
    # and the same competition, the player values a position, and the prediction
    def data(name):
        w, d, l = rng.randint(2, 12), rng.randint(1, 8), rng.randint(1, 10)
        n = w + d + l
        return {"name": name, "content": "%s相近时的赛果" % name, "win": w, "draw": d, "loss": l,
                "winPer": "%d%%" % (100 * w // n), "drawPer": "%d%%" % (100 * d // n), "lossPer": "%d%%" % (100 * l // n)}
    def stats():
        return {"diff": data("身价差"), "sum": data("身价和"), "ratio": data("身价比"), "union": dict(data("综合"), bottom=True)}
    return {"all": stats(), "league": stats(),
            "price": [{"type": t, "home": str(rng.randint(500, 9000)), "away": str(rng.randint(500, 9000))}
                      for t in ("前锋", "中场", "后卫", "门将")],
            "winRatePredict": {"first": rng.choice("胜平负"), "second": rng.choice(["", "平"]), "rightPer": "%d%%" % rng.randint(55, 75)}}

MEMBER_TABS_B = {"getFootballVipPlayerValue": _b_player_value, "getFootballVipWarning": _b_warning, "getFootballVipFeature": _b_feature, "getFootballVipStaticPredict": _b_static_predict,
                 "getFootballVipRebound": _b_rebound}
TIER2.add("getFootballVipRebound")  # ExtremeReboundFragment locks on 3001 (3000 carries a preview it draws)

def member_tab_b(req, _rng):
    m = match_arg(req)
    return MEMBER_TABS_B[req.name](req, m, random.Random("%s%d" % (req.name, m["id"])))

# ---- trend charts (走势, RaceChartCommonFragment): bean.RaceChartCommonBean rows of the finished football matches

def trend_row(m, kind):
    """A match's row of the chart of type kind (1 win/draw/loss, 2 goals, 3 over/under, 4 handicap)."""
    (hs, as_), o = m["sc"], m["odds"]
    hg, hr, tg, tr = lines(m, m["h"], False)
    up, goal, down = (o["handicap_home"], hg, o["handicap_away"]) if kind == 4 else (o["overunder_up"], tg, o["overunder_down"])
    fav = line(hg) > 0 or line(hg) == 0 and float(o["europe_home"]) < float(o["europe_away"])   # the home side gives goals
    return {"id": str(m["id"]), "leagueName": D["league"][m["lg"]]["short"], "issueNum": m["issue_num"],
            "matchTime": time.strftime("%m-%d %H:%M", time.localtime(m["kick"])), "matchState": str(m["state"]),
            "homeName": D["team"][m["h"]]["name_cn"], "awayName": D["team"][m["a"]]["name_cn"],
            "homeScore": str(hs), "awayScore": str(as_), "matchResult": 1 if hs > as_ else 2 if hs == as_ else 3,
            "odds1": o["europe_home"], "odds2": o["europe_draw"], "odds3": o["europe_away"], "totalGoal": hs + as_,
            "upOdds": up, "goal": goal, "downOdds": down, "overunderResult": tr, "handicapResult": hr,
            "isUpOdds": 1 if fav else 2}

def trend(req, _rng):
    """The rows in time order of the days startTime..endTime, the weekday week (1 Monday .. 7 Sunday) and
    the issue; odds ranges "a-b" and goalNum pick rows, a streak n rows that follow n rows of its result."""
    lo, hi, week, issue, goals = req.s("startTime"), req.s("endTime"), req.i("week"), req.s("issueNum"), req.s("goalNum")
    seq = [trend_row(m, req.i("type", default=1)) for m in sorted(M.values(), key=lambda m: (m["kick"], m["id"]))
           if m["sport"] == "football" and m["state"] == -1 and lo <= day_of(m["kick"]) <= (hi or "9")
           and week in (0, time.localtime(m["kick"]).tm_wday + 1) and issue in ("", m["issue_num"])]
    ranges = [(f, [float(v) for v in req.s(k).split("-")]) for k, f in
              (("oddsWinRange", "odds1"), ("oddsDrawRange", "odds2"), ("oddsLossRange", "odds3")) if req.s(k)]
    need = [(req.i(k), f, v) for k, f, v in [("streakWin", "matchResult", 1), ("streakDraw", "matchResult", 2),
            ("streakLoss", "matchResult", 3)] + [(k, "totalGoal", g) for g, k in enumerate(
            "streakZero streakOne streakTwo streakThree streakFour streakFive streakSix streakSeven".split())] if req.i(k) > 0]
    return {"list": [r for i, r in enumerate(seq) if all(a <= float(r[f]) <= b for f, (a, b) in ranges)
                     and goals in ("", str(min(r["totalGoal"], 7)))
                     and all(i >= n and all(min(p[f], 7) == v for p in seq[i - n:i]) for n, f, v in need)]}

MEMBER_SHAPES["getFootballTrend"] = trend   # member_data gates it first

# member_data (each name is registered to it above) gates these, then hands them to their builder.
MEMBER_SHAPES.update(dict.fromkeys(MEMBER_TABS_B, member_tab_b))

HIT_LISTS = {"getFootballWarningPolicyList": "走势警示", "getFootballSameOddsList": "等值回溯",
             "getFootballLotterySameList": "竞彩同赔", "getFootballFeatureFeatureList": "特征分析",
             "getFootballReboundReboundList": "极限反弹", "getFootballStaticPredictList": "静态预测",
             "getFootballPlayValueList": "超级身价", "getFootballDiscreteList": "趋势动向",
             "getFootballBetFaList": "流通指数", "getFootballTradeTradeList": "热度统计"}

# The decision centre's lists: each row carries, under its page bean's name, what the match's member tab shows.
LIST_MODELS = {"getFootballPlayValueList": ("play_value", "getFootballVipPlayerValue"),
               "getFootballSameOddsList": ("sameOddsInfo", "getFootballVipSameOdds"),
               "getFootballDiscreteList": ("discrete", "getFootballVipDiscrete"),
               "getFootballBetFaList": ("bet_fa", "getFootballVipBetFa"),
               "getFootballTradeTradeList": ("trade", "getFootballVipTrade"),
               "getFootballFeatureFeatureList": ("feature", "getFootballVipFeature")}

def tab_data(req, name, m):
    """Match m's member tab name (the gate passed), for the companies the list was asked with."""
    sub = Req(name, dict({k: req.s(k) for k in ("companyId", "companyIds")}, matchId=str(m["id"])), [], {}, req.sport)
    return MEMBER_SHAPES[name](sub, random.Random("%s%d" % (name, m["id"])))

def trade_model(m, t):
    """app.trade.TradeDetail from the trade tab (vip_trade): per market each result's odds, their probability,
    the support and its deviation from it, the hottest side, and how past matches of that deviation ended."""
    rng, out = random.Random("trade%d" % m["id"]), {}
    for key, side in (("win", t["Win"]), ("letWin", t["LetWin"])):
        rs = ("win", "draw", "lose")
        inv = {r: 1 / float(side[r]["odds"]) for r in rs}
        pr = {r: round(100 * inv[r] / sum(inv.values())) for r in rs}
        dev = {r: int(side[r]["support"].rstrip("%")) - pr[r] for r in rs}
        rows = {r: {"odds": side[r]["odds"], "pr": str(pr[r]), "support": side[r]["support"].rstrip("%"),
                    "dev": str(dev[r])} for r in rs}
        hot = max(rs, key=dev.get)
        rows["hot"] = {"team": {"win": D["team"][m["h"]]["name_cn"], "draw": "", "lose": D["team"][m["a"]]["name_cn"]}[hot],
                       "strength": dict(zip(rs, "胜平负"))[hot],
                       "hot": "极热" if dev[hot] >= 20 else "大热" if dev[hot] >= 15 else "小热" if dev[hot] >= 10 else ""}
        an = {}
        for r in rs:
            n = rng.randint(5, 30); h = rng.randint(0, n)
            an[r] = {"dev": str(dev[r]), "sameDev": "%d场" % n, "hitNum": str(h), "hitPer": "%d%%" % (100 * h // n)}
        an["predict"] = {"first": dict(zip(rs, "胜平负"))[max(rs, key=lambda r: int(an[r]["hitPer"][:-1]))], "second": ""}
        out[key] = {"dev": rows, "analyze": an}
    return out

@ep(*HIT_LISTS)
def hit_list(req):
    # bean.UserHitBaseBean + UserHitListBaseBean rows: a model's past predictions of a day (the date
    # comes as scheduleId or data), each hit or missed, with the head of the hit-rate screen; the decision
    # lists' rows also carry their model (LIST_MODELS), 10 a page when a page is asked (page, lagePage).
    # Anyone may read these lists: below membership each row is locked (is_vip 0) and carries no model.
    vip = 1 if req.level >= 1 else 0
    d = req.s("scheduleId") or req.s("data") or day_of(time.time())
    rng = random.Random(req.name + d)
    rows = []
    for m in by_sport(req):
        if day_of(m["kick"]) != d:
            continue
        per = rng.randint(40, 90)
        rows.append(dict(small(m), id=str(m["id"]), issue_num=m["issue_num"], lottery_type=str(m["lottery_type"]),
                         is_vip=vip, rightPer=str(per), isRight=1 if m["state"] == -1 and per >= 60 else 0))
    if req.s("order") in ("ASC", "DESC"):
        rows.sort(key=lambda r: int(r["rightPer"]), reverse=req.s("order") == "DESC")
    hits = sum(r["isRight"] for r in rows)
    pg = req.i("page")
    shown = page1(rows, pg) if pg else rows
    if req.name in LIST_MODELS and vip:
        key, tab = LIST_MODELS[req.name]
        for r in shown:
            m = M[int(r["id"])]
            r[key] = trade_model(m, tab_data(req, tab, m)) if key == "trade" else tab_data(req, tab, m)
    return {"introduction": {"content": HIT_LISTS[req.name] + "：模型近期的预测与结果。", "renewal": "续费会员继续查看"},
            "c_tag": sorted({D["league"][m["lg"]]["short"] for m in by_sport(req) if day_of(m["kick"]) == d}),
            "c_30_num": "%d/%d" % (hits, len(rows)), "c_30_per": "%d%%" % (100 * hits // max(1, len(rows))),
            "count": str(len(rows)), "color": "#2B2F3A", "list": shown, "page": max(1, pg),
            "lagePage": max(1, (len(rows) + 9) // 10) if pg else 1}

@ep("getFootballPropVipSingle")
def prop_vip_single(req):
    # app.coupon.UserPayVipSingleBean: one decision model's introduction and the product that buys it alone
    t = req.s("type")
    s = D["model_shop"].get(t)
    if not s:
        raise Err(1002, "no such model")
    return {"img": img("model", t), "shop": {"id": str(s["shopping_id"]), "num": "1", "price": s["price"],
                                          "price_original": s["price"], "is_discount": 0, "is_use": 0}}

# ---- people, points, welfare

def person_view(p, phone=None):
    return {"user_id2": str(p["uid"]), "uid": p["uid"], "nick": p["nick"], "headimg": img("user", p["uid"]),
            "gz": 1 if phone and p["uid"] in S["experts"].get(phone, []) else 0, "is_vip": p.get("vip_badge", 0),
            "frame_month": p.get("frame_month", 0), "frame_week": p.get("frame_week", 0), "profile": p["profile"],
            "push": 1 if phone and p["uid"] in S["expert_push"].get(phone, []) else 0}

@ep("getExpertAttach", auth="user")
def expert_list(req):
    ph = req.user["phone"]
    rows = [person_view(D["person"][u], ph) for u in S["experts"].get(ph, []) if u in D["person"]]
    return {"list": page1(rows, req.i("page", default=1)), "pages": max(1, (len(rows) + 9) // 10),
            "recommend": [person_view(p, ph) for p in D["people"] if p.get("expert")]}

@ep("getExpertSetAttach", auth="user")
def expert_follow(req):
    uid, ph = req.i("uid"), req.user["phone"]
    if uid not in D["person"] or not (D["person"][uid].get("expert") or uid in req.user["fans"]):  # or following a fan back
        raise Err(1002, "no such expert")
    ids = S["experts"].setdefault(ph, [])
    on = req.i("type") == 1 or (req.i("type") != 2 and uid not in ids)
    if on and uid not in ids:
        ids.append(uid)
    if not on and uid in ids:
        ids.remove(uid)
    touch()
    return {"uid": uid, "gz": 1 if on else 0}

@ep("getExpertPush", auth="user")
def expert_push(req):
    uid, ph = req.i("uid"), req.user["phone"]
    ids = S["expert_push"].setdefault(ph, [])
    ids.remove(uid) if uid in ids else ids.append(uid)
    touch()
    return {"uid": uid, "push": 1 if uid in ids else 0}

@ep("getUserGetFans", auth="user")
def fans(req):
    ph = req.user["phone"]
    return [dict(person_view(D["person"][u], ph), user_id=str(u), is_each=1 if u in S["experts"].get(ph, []) else 0,
                 time=ts_text(time.time() - 86400 * (i + 2)))
            for i, u in enumerate(page1(req.user["fans"], req.i("page", default=1))) if u in D["person"]]

def coin(u, rank=0):
    return {"coinCount": u["integral"], "rank": rank, "userId": u["uid"], "username": u["nick"],
            "level": 1 + u["integral"] // 100, "nickname": u["nick"]}

def coin_table():
    rows = [{"integral": 40 + 37 * i, "uid": p["uid"], "nick": p["nick"]} for i, p in enumerate(D["people"])]
    rows += [{"integral": u["integral"], "uid": u["uid"], "nick": u["nick"]} for u in S["users"].values()]
    rows.sort(key=lambda r: -r["integral"])
    return [coin(r, i + 1) for i, r in enumerate(rows)]

@ep("getUserIntegral", auth="cookie")
def integral(req):
    return next(c for c in coin_table() if c["userId"] == req.user["uid"])

@ep("getIntegralRankPageList", auth=None)
def integral_rank(req):
    return page0(coin_table(), req.i("pageNo"))

def day_points(wday):
    """The points a sign-in on weekday wday (0 Monday) adds: 5 from Monday, 10 from Thursday, 15 on Sunday."""
    return 5 + 5 * (wday // 3)

def welfare_view(u):
    # welfare.UserWelfareCenterSignInBean: one reward (CouponBean) a day of this week, signed or not
    today = day_of(time.time())
    days = []
    for i in range(7):
        d = day_of(time.time() + 86400 * (i - time.localtime().tm_wday))
        days.append({"id": str(i + 1), "c_image_icon": img("welfare", i + 1), "c_center": "周%s签到" % "一二三四五六日"[i],
                     "c_value": "%d积分" % day_points(i), "c_number": "1", "isbSign": d in u["signin_days"]})
    return {"signin": len(u["signin_days"]), "today_signed": 1 if today in u["signin_days"] else 0,
            "integral": u["integral"], "list": days}

@ep("getWelfareCenterSignIn", auth="user")
def welfare(req):
    return welfare_view(req.user)

@ep("getWelfareReceiveSignIn", auth="user")
def welfare_take(req):
    u, today = req.user, day_of(time.time())
    if today in u["signin_days"]:
        raise Err(1002, "already signed in today")
    u["signin_days"].append(today)
    u["integral"] += day_points(time.localtime().tm_wday)
    touch()
    return welfare_view(u)

# ---- articles, collects, banners (the info feed; collects use the dqb_sign cookie)

def articles():
    return [article(a) for a in D["articles"]] + [x for ph in S["shares"] for x in S["shares"][ph]]

ARTICLE_LISTS = {   # name: (articles kept, page number field)
    "getArticlePageList": lambda r, a: True,
    "getAuthorArticlePageList": lambda r, a: a["chapterId"] == r.i("authorId"),
    "getProjectPageList": lambda r, a: a["chapterId"] == r.i("categoryId"),
    "getNewProjectPageList": lambda r, a: a["chapterId"] >= 11,
    "getSearchDataByKey": lambda r, a: r.s("searchKey") and any(
        r.s("searchKey").lower() in a[k].lower() for k in ("title", "desc", "author"))}

@ep(*ARTICLE_LISTS, auth=None)
def art_page(req):
    return page0([a for a in articles() if ARTICLE_LISTS[req.name](req, a)], req.i("pageNo"),
                 req.i("pageSize", default=10) or 10)

@ep("getArticleTopList", auth=None)
def art_top(req):
    return [dict(a, type=1) for a in articles()[:2]]

@ep("getAuthorTitleList", "getProjectTitleList", auth=None)
def titles(req):
    return D["author_titles" if req.name == "getAuthorTitleList" else "project_titles"]

@ep("getHotSearchList", auth=None)
def hot_search(req):
    return [{"id": i + 1, "name": w, "link": "", "order": i + 1, "visible": 1} for i, w in enumerate(D["hot_search"])]

@ep("getBanner", auth=None)
def banners(req):
    return [{"id": b["id"], "title": b["title"], "desc": b["desc"], "imagePath": img("banner", b["id"]),
             "isVisible": 1, "order": b["id"], "type": 0, "bannerUrl": base_url() + "page/%d" % b["article"],
             "bannerTitle": b["title"], "ctarget": ""} for b in D["banners"]]

def find_article(aid):
    a = next((x for x in articles() if x["id"] == aid), None)
    if not a:
        raise Err(1002, "no such article")
    return a

@ep("collectArticle", "unCollectArticle", auth="cookie")
def collect_art(req):
    ids = S["coll_art"].setdefault(req.user["phone"], [])
    aid = find_article(req.i("id"))["id"] if req.name == "collectArticle" else req.i("id")
    ids.remove(aid) if aid in ids else None
    ids.append(aid) if req.name == "collectArticle" else None
    touch()

@ep("getCollectArticlePageList", auth="cookie")
def collect_art_list(req):
    ids = S["coll_art"].get(req.user["phone"], [])
    return page0([dict(a, originId=a["id"], collect=True) for a in articles() if a["id"] in ids], req.i("pageNo"))

def user_list(req, key, make=None):
    """collectUrl/addArticle (make builds the new entry), unCollectUrl/deleteShareArticle (by id)."""
    lst = S[key].setdefault(req.user["phone"], [])
    touch()
    if make:
        lst.insert(0, make(req, next_id()))
        return lst[0]
    lst[:] = [c for c in lst if c["id"] != req.i("id")]

def need(req, *keys):
    if not all(req.s(k) for k in keys):
        raise Err(1002, " and ".join(keys) + " are needed")
    return req

@ep("collectUrl", auth="cookie")
def collect_url(req):
    return user_list(need(req, "name", "link"), "coll_url", lambda r, i: {
        "id": i, "name": r.s("name"), "link": r.s("link"), "order": 0, "visible": 1, "userId": r.user["uid"]})

@ep("unCollectUrl", auth="cookie")
def uncollect_url(req):
    user_list(req, "coll_url")

@ep("getCollectUrlList", auth="cookie")
def collect_url_list(req):
    return S["coll_url"].get(req.user["phone"], [])

@ep("addArticle", auth="cookie")
def add_article(req):
    return user_list(need(req, "title", "link"), "shares", lambda r, i: dict(
        article({"id": i, "title": r.s("title"), "author": "", "author_id": r.user["uid"], "chapter": "分享"}),
        link=r.s("link"), shareUser=r.user["nick"], envelopePic="", fresh=True))

@ep("deleteShareArticle", auth="cookie")
def delete_share(req):
    user_list(req, "shares")

@ep("getMyShareArticlePageList", auth="cookie")
def my_shares(req):
    u = req.user
    return {"coinInfo": coin(u), "shareArticles": page0(S["shares"].get(u["phone"], []), max(0, req.i("pageNo") - 1))}

@ep("getOtherAuthorArticlePageList", auth=None)
def other_author(req):
    p = D["person"].get(req.i("id"))
    if not p:
        raise Err(1002, "no such author")
    rows = [a for a in articles() if a["userId"] == p["uid"]]
    return {"coinInfo": {"coinCount": 100, "rank": 0, "userId": p["uid"], "username": p["nick"], "level": 2},
            "shareArticles": page0(rows, max(0, req.i("page") - 1))}

# ---------------------------------------------------------------------------- HTTP

def parse_multipart(body, ctype):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    fields, files = {}, []
    if not m:
        return fields, files
    for part in body.split(b"--" + m.group(1).encode())[1:]:
        if part.startswith(b"--"):
            break
        head, _, content = part.lstrip(b"\r\n").partition(b"\r\n\r\n")
        content = content[:-2] if content.endswith(b"\r\n") else content
        hd = head.decode("utf-8", "replace")
        name, fn = re.search(r'name="([^"]*)"', hd), re.search(r'filename="([^"]*)"', hd)
        ct = re.search(r"(?i)content-type:\s*([^\r\n;]+)", hd)
        if fn:
            files.append({"name": name.group(1) if name else "", "filename": fn.group(1), "data": content,
                          "ctype": ct.group(1) if ct else "application/octet-stream"})
        elif name:
            v = content.decode("utf-8", "replace")
            if len(v) >= 2 and v[0] == v[-1] == '"':   # a part the Gson converter wrote as a JSON string
                try:
                    v = json.loads(v)
                except ValueError:
                    pass
            fields[name.group(1)] = v
    return fields, files

def png(color):
    """A 32x32 one-colour PNG (team and league logos, banners, avatars)."""
    r, g, b = (int(color[i:i + 2], 16) for i in (1, 3, 5))
    raw = b"".join(b"\0" + bytes((r, g, b)) * 32 for _ in range(32))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 32, 32, 8, 2, 0, 0, 0)) +
            chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "dqb-stub/1.0"

    def log_message(self, fmt, *args):
        A.verbose and sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            out = b""
            while True:
                n = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if not n:
                    self.rfile.readline()
                    return out
                out += self.rfile.read(n)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def send(self, status, ctype, data, extra=()):
        self.send_response(status)
        for k, v in (("Content-Type", ctype), ("Content-Length", str(len(data)))) + tuple(extra):
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        path = urllib.parse.urlsplit(self.path).path
        m = re.fullmatch(r"/img/(\w+)/(\d+)\.png", path)
        if m:   # a team or league logo in its colour; other pictures in a colour of their own
            c = (D.get(m.group(1), {}).get(int(m.group(2))) or {}).get("color") or "#%06X" % (
                int(hashlib.md5(path.encode()).hexdigest()[:6], 16) & 0x7F7F7F | 0x404040)
            return self.send(200, "image/png", png(c), [("Cache-Control", "max-age=86400")])
        m = re.fullmatch(r"/uploads/([\w.]+)", path)
        if m and m.group(1) in S["uploads"]:
            ct, data = S["uploads"][m.group(1)]
            return self.send(200, ct, base64.b64decode(data))
        m = re.fullmatch(r"/page/(\d+)", path)
        for a in D["articles"] if m else ():
            if a["id"] == int(m.group(1)):
                return self.send(200, "text/html; charset=utf-8", ("<meta charset='utf-8'><h2>%(title)s</h2>"
                                 "<p>%(author)s · %(chapter)s</p><p>%(desc)s</p>" % a).encode())
        self.handle_call(urllib.parse.urlsplit(self.path).query.encode())

    def do_POST(self):
        self.handle_call(self.body())

    def handle_call(self, raw):
        parts = urllib.parse.urlsplit(self.path)
        name = parts.path.strip("/")
        sport = "football"
        if name.startswith("basketball/"):
            name, sport = name[len("basketball/"):], "basketball"
        ctype = self.headers.get("Content-Type") or ""
        files = []
        if ctype.startswith("multipart/form-data"):
            fields, files = parse_multipart(raw, ctype)
        else:
            fields = {k: v[-1] for k, v in urllib.parse.parse_qs(raw.decode("utf-8", "replace"),
                                                                 keep_blank_values=True).items()}
        if parts.query and self.command == "POST":
            for k, v in urllib.parse.parse_qs(parts.query).items():
                fields.setdefault(k, v[-1])
        if (fields.get("sport") or self.headers.get("X-Sport") or "").lower().startswith("basket"):
            sport = "basketball"
        req = Req(name, fields, files, self.headers, sport)
        code, msg, data = 200, "success", None
        with LOCK:
            try:
                refresh()
                fn, auth = H.get(name, (None, None))
                if fn is None:
                    raise Err(404, "unknown method: %s" % name)
                if auth in ("sign", "user"):
                    req.need_sign()
                if auth in ("user", "cookie") and not req.user:
                    raise Err(1001, "please sign in first")
                data = fn(req)
            except Err as e:
                code, msg, data = e.code, e.msg, e.data
            except Exception as e:   # a bug here: answer, don't hang up
                code, msg, data = 500, "server error: %s" % e, None
                import traceback
                traceback.print_exc()
        out = json.dumps({"code": code, "msg": msg, "data": data}, ensure_ascii=False).encode("utf-8")
        extra = [("Set-Cookie", "dqb_sign=%s; Path=/; HttpOnly" % req.set_cookie)] if req.set_cookie else []
        self.send(200, "application/json; charset=utf-8", out, extra)

# ---------------------------------------------------------------------------- WebSocket

WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
CLIENTS = []
CLIENTS_LOCK = threading.Lock()

class WsClient:
    def __init__(self, conn):
        self.conn, self.lock, self.alive = conn, threading.Lock(), True

    def send(self, opcode, payload):
        n = len(payload)
        head = bytes([0x80 | opcode])
        head += bytes([n]) if n < 126 else (bytes([126]) + struct.pack(">H", n) if n < 65536
                                            else bytes([127]) + struct.pack(">Q", n))
        try:
            with self.lock:
                self.conn.sendall(head + payload)
        except OSError:
            self.alive = False

    def text(self, obj):
        self.send(0x1, json.dumps(obj, ensure_ascii=False).encode("utf-8"))

def recv_exact(conn, n):
    buf = b""
    while len(buf) < n:
        chunk = conn.recv(n - len(buf))
        if not chunk:
            raise ConnectionError("closed")
        buf += chunk
    return buf

def ws_session(conn):
    try:
        conn.settimeout(30)
        req = b""
        while b"\r\n\r\n" not in req:
            chunk = conn.recv(4096)
            if not chunk or len(req) > 16384:
                return
            req += chunk
        heads = {}
        for line in req.split(b"\r\n\r\n")[0].decode("latin-1").split("\r\n")[1:]:
            k, _, v = line.partition(":")
            heads[k.strip().lower()] = v.strip()
        key = heads.get("sec-websocket-key")
        if "websocket" not in heads.get("upgrade", "").lower() or not key:
            conn.sendall(b"HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
            return
        acc = base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode()
        conn.sendall(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                      "Sec-WebSocket-Accept: %s\r\n\r\n" % acc).encode())
        conn.settimeout(None)
        cl = WsClient(conn)
        with LOCK:
            refresh()
            frames = [score_frame(m) for m in sorted(M.values(), key=lambda m: m["id"]) if m["state"] > 0]
        for f in frames:
            cl.text(f)
        with CLIENTS_LOCK:
            CLIENTS.append(cl)
        while cl.alive:
            b1, b2 = recv_exact(conn, 2)
            op, n = b1 & 0x0F, b2 & 0x7F
            if n == 126:
                n = struct.unpack(">H", recv_exact(conn, 2))[0]
            elif n == 127:
                n = struct.unpack(">Q", recv_exact(conn, 8))[0]
            mask = recv_exact(conn, 4) if b2 & 0x80 else None
            data = recv_exact(conn, n) if n else b""
            if mask:
                data = bytes(c ^ mask[i % 4] for i, c in enumerate(data))
            if op == 0x8:
                cl.send(0x8, data[:2])
                break
            if op == 0x9:
                cl.send(0xA, data)
            # text, binary, continuation and pong frames are read and ignored
    except (OSError, ConnectionError, ValueError):
        pass
    finally:
        with CLIENTS_LOCK:
            CLIENTS[:] = [c for c in CLIENTS if c.conn is not conn]
        try:
            conn.close()
        except OSError:
            pass

def ws_serve(sock):
    while True:
        try:
            conn, _ = sock.accept()
        except OSError:
            return
        threading.Thread(target=ws_session, args=(conn,), daemon=True).start()

def ticker():
    while True:
        time.sleep(A.tick)
        with LOCK:
            changed = refresh()
            simulate()
            frames = [score_frame(m) for m in sorted(M.values(), key=lambda m: m["id"])
                      if m["state"] > 0 or m["id"] in changed]
        with CLIENTS_LOCK:
            clients = list(CLIENTS)
        for c in clients:
            for f in frames:
                c.text(f)

# ---------------------------------------------------------------------------- state file and start

def save_state():
    if not A.state or not DIRTY[0]:
        return
    with LOCK:
        DIRTY[0] = False
        out = {k: v for k, v in S.items() if not k.startswith("_")}
        text = json.dumps(out, ensure_ascii=False)
    tmp = A.state + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        f.write(text)
    os.replace(tmp, A.state)

def saver():
    while True:
        time.sleep(2)
        try:
            save_state()
        except OSError as e:
            print("could not save state: %s" % e, file=sys.stderr, flush=True)

def main():
    global A
    p = argparse.ArgumentParser(description="Stand-in for the dqb app's backend (HTTP + WebSocket). "
                                "Demo user: phone 13800000000, password dqb12345 (not a member).")
    for flag, kw in (("--host", dict(default="127.0.0.1")), ("--port", dict(type=int, default=8080)),
                     ("--ws-port", dict(type=int, default=8081, help="0 = any free port, as for --port")),
                     ("--public-host", dict(help="host for socket_ip and links (default: --host; "
                                                 "127.0.0.1 when listening on all addresses)")),
                     ("--state", dict(help="keep users, signs, follows... in this JSON file")),
                     ("--data", dict(default=os.path.join(HERE, "data.json"))),
                     ("--tick", dict(type=float, default=10.0, help="seconds between live updates")),
                     ("--seed", dict(type=int, default=7, help="seed of the simulated play")),
                     ("--verbose", dict(action="store_true", help="log HTTP requests to stderr"))):
        p.add_argument(flag, **kw)
    A = p.parse_args()
    A.public_host = A.public_host or (A.host if A.host not in ("0.0.0.0", "::", "") else "127.0.0.1")
    RNG.seed(A.seed)
    load_data()
    S.update(new_state())
    if A.state and os.path.exists(A.state):
        with open(A.state, encoding="utf-8") as f:
            S.update(json.load(f))
        S["follows"] = {k: [int(i) for i in v] for k, v in S["follows"].items()}
    build_matches()
    httpd = ThreadingHTTPServer((A.host, A.port), Handler)
    httpd.daemon_threads = True
    A.port = httpd.server_address[1]
    ws = socket.socket(socket.AF_INET6 if ":" in A.host else socket.AF_INET)
    ws.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    ws.bind((A.host, A.ws_port))
    ws.listen(32)
    A.ws_port = ws.getsockname()[1]
    # image links carry the real port, so the demo users' avatars are set once the port is known
    for u in S["users"].values():
        if "/img/user/" in u["headimg"]:
            u["headimg"] = img("user", u["uid"])
    for target, args in ((ws_serve, (ws,)), (ticker, ()), (saver, ())):
        threading.Thread(target=target, args=args, daemon=True).start()
    print("backend ready http://%s:%d/ ws://%s:%d/" % (A.public_host, A.port, A.public_host, A.ws_port), flush=True)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))   # so a plain kill still saves --state
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        DIRTY[0] = True
        save_state()


if __name__ == "__main__":
    main()

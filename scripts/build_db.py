#!/usr/bin/env python3
"""Builds src/main/assets/recipes.db, the recipe database that DaoMaster installs on a first start.

Its tables are exactly those of the DAOs' createTable statements (generateddata package). Categories
keep their base id as their own row id in both languages, so a recipe's CATEGORY_ID is also the base
id of its category (model.Recipe.getCategoryId). Each recipe has one image and one thumbnail, both
under its base id (the detail screen previews the image under the thumbnail id). Run: python3 scripts/build_db.py
"""
import os, sqlite3, struct, zlib

DB = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "recipes.db")
IMAGE_SIZE, THUMB_SIZE = 800, 96  # the image is over twice the detail screen's image_height (256dp)

TABLES = [
    'CREATE TABLE "RECIPE" ("_id" INTEGER PRIMARY KEY ,"RECIPE_IMAGE_ID" INTEGER NOT NULL ,"RECIPE_THUMB_ID" INTEGER NOT NULL );',
    'CREATE TABLE "RECIPE_IMAGE" ("_id" INTEGER PRIMARY KEY ,"IMAGE" BLOB);',
    'CREATE TABLE "RECIPE_THUMB" ("_id" INTEGER PRIMARY KEY ,"THUMB" BLOB);',
    'CREATE TABLE "CATEGORY" ("_id" INTEGER PRIMARY KEY );',
] + ['CREATE TABLE "RECIPE_DATA_%s" ("_id" INTEGER PRIMARY KEY ,"NAME" TEXT NOT NULL ,"DESCRIPTION" TEXT,'
     '"INGRIDIENTS" TEXT,"PREPARATION" TEXT,"BASE_RECIPE_ID" INTEGER NOT NULL ,"CATEGORY_ID" INTEGER NOT NULL );' % l
     for l in ("EN", "RU")] + [
    'CREATE TABLE "CATEGORY_DATA_%s" ("_id" INTEGER PRIMARY KEY ,"BASE_CATEGORY_ID" INTEGER NOT NULL ,"TITLE" TEXT NOT NULL ,'
    '"SUMMARY" TEXT,"COLOR_KEY" TEXT NOT NULL ,"IMAGE_KEY" TEXT NOT NULL ,"PINNED" INTEGER NOT NULL ,"PROMO" INTEGER NOT NULL );' % l
    for l in ("EN", "RU")]

# base id, colour key, image key, pinned, promo, (title, summary) in English and in Russian
CATEGORIES = [
    (1, "espresso_color", "espresso_image", 1, 0, ("Espresso", "Short, strong shots of pure coffee"),
     ("Эспрессо", "Короткие крепкие порции чистого кофе")),
    (2, "milk_color", "milk_image", 0, 0, ("Milk coffee", "Espresso with steamed milk and foam"),
     ("Кофе с молоком", "Эспрессо с горячим молоком и пеной")),
    (3, "iced_color", "iced_image", 0, 0, ("Iced coffee", "Chilled coffee for warm days"),
     ("Холодный кофе", "Охлаждённый кофе для тёплых дней")),
    (4, "dessert_color", "dessert_image", 0, 1, ("Coffee desserts", "Sweet treats made with coffee"),
     ("Кофейные десерты", "Сладкие десерты с кофе")),
]

# base id, category, colour, (name, list line, ingredients, preparation) in English and in Russian
RECIPES = [
    (1, 1, (74, 44, 26), ("Espresso", "A short, intense shot", "Ground coffee 18 g\nWater 30 ml",
      "Heat the water to 93 °C. Tamp the coffee and pull the shot in 25 seconds."),
     ("Эспрессо", "Короткий насыщенный напиток", "Молотый кофе 18 g\nВода 30 ml",
      "Нагрейте воду до 93 °C. Утрамбуйте кофе и пролейте порцию за 25 секунд.")),
    (2, 1, (120, 60, 30), ("Ristretto", "A shorter, sweeter shot", "Ground coffee 18 g\nWater 20 ml",
      "Heat the water to 92 °C. Stop the shot after 15 seconds."),
     ("Ристретто", "Ещё короче и слаще", "Молотый кофе 18 g\nВода 20 ml",
      "Нагрейте воду до 92 °C. Остановите пролив через 15 секунд.")),
    (3, 1, (160, 82, 45), ("Doppio", "A double espresso", "Ground coffee 20 g\nWater 60 ml",
      "Heat the water to 93 °C. Pull two shots into one cup."),
     ("Доппио", "Двойной эспрессо", "Молотый кофе 20 g\nВода 60 ml",
      "Нагрейте воду до 93 °C. Пролейте две порции в одну чашку.")),
    (4, 2, (210, 180, 140), ("Cappuccino", "Espresso under thick milk foam", "Espresso 30 ml\nMilk 120 ml",
      "Heat the milk to 65 °C and froth it. Pour it over the espresso."),
     ("Капучино", "Эспрессо под густой молочной пеной", "Эспрессо 30 ml\nМолоко 120 ml",
      "Нагрейте молоко до 65 °C и взбейте. Влейте его в эспрессо.")),
    (5, 2, (240, 220, 180), ("Latte", "Espresso with plenty of milk", "Espresso 30 ml\nMilk 200 ml\nSugar 5 g",
      "Steam the milk to 60-65 °C. Pour it slowly into the espresso."),
     ("Латте", "Эспрессо с большим количеством молока", "Эспрессо 30 ml\nМолоко 200 ml\nСахар 5 g",
      "Нагрейте молоко паром до 60-65 °C. Медленно влейте его в эспрессо.")),
    (6, 2, (200, 150, 100), ("Flat white", "Double espresso, velvety milk", "Espresso 60 ml\nMilk 100 ml",
      "Steam the milk to 60 °C with little foam. Pour it into the espresso."),
     ("Флэт уайт", "Двойной эспрессо с бархатным молоком", "Эспрессо 60 ml\nМолоко 100 ml",
      "Нагрейте молоко до 60 °C почти без пены. Влейте его в эспрессо.")),
    (7, 3, (70, 130, 180), ("Iced latte", "Espresso and cold milk over ice", "Espresso 60 ml\nCold milk 150 ml\nIce 100 g",
      "Fill a glass with ice, add the milk at 4 °C, then pour the espresso on top."),
     ("Айс латте", "Эспрессо и холодное молоко со льдом", "Эспрессо 60 ml\nХолодное молоко 150 ml\nЛёд 100 g",
      "Наполните стакан льдом, добавьте молоко при 4 °C, сверху влейте эспрессо.")),
    (8, 3, (30, 60, 110), ("Cold brew", "Steeped slowly in cold water", "Coarse ground coffee 80 g\nCold water 500 ml",
      "Steep the coffee in the water at 4 °C for 12 hours, then strain it."),
     ("Колд брю", "Кофе, настоянный в холодной воде", "Кофе крупного помола 80 g\nХолодная вода 500 ml",
      "Настаивайте кофе в воде при 4 °C 12 часов, затем процедите.")),
    (9, 4, (250, 240, 200), ("Affogato", "Vanilla ice cream drowned in espresso", "Espresso 30 ml\nVanilla ice cream 60 g",
      "Pour the espresso, hot at 90 °C, over a scoop of ice cream."),
     ("Аффогато", "Ванильное мороженое, залитое эспрессо", "Эспрессо 30 ml\nВанильное мороженое 60 g",
      "Залейте шарик мороженого горячим эспрессо (90 °C).")),
    (10, 4, (190, 120, 160), ("Tiramisu", "Coffee-soaked sponge with mascarpone",
      "Espresso 150 ml\nMascarpone 250 g\nSugar 80 g\nSponge fingers 200 g",
      "Cool the espresso to 20 °C, dip the sponge fingers, layer them with the cream and chill at 4 °C for 6 hours."),
     ("Тирамису", "Бисквит в кофе с маскарпоне", "Эспрессо 150 ml\nМаскарпоне 250 g\nСахар 80 g\nСавоярди 200 g",
      "Остудите эспрессо до 20 °C, обмакните савоярди, выложите слоями с кремом и охладите при 4 °C 6 часов.")),
]


def png(size, rgb):
    """A solid-colour RGB PNG of size x size pixels."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    row = b"\0" + bytes(rgb) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size, 9)) + chunk(b"IEND", b""))


def main():
    if os.path.exists(DB):
        os.remove(DB)
    db = sqlite3.connect(DB)
    for sql in TABLES:
        db.execute(sql)
    for base, color, image, pinned, promo, en, ru in CATEGORIES:
        db.execute('INSERT INTO "CATEGORY" VALUES (?)', (base,))
        for table, (title, summary) in (("CATEGORY_DATA_EN", en), ("CATEGORY_DATA_RU", ru)):
            db.execute('INSERT INTO "%s" VALUES (?,?,?,?,?,?,?,?)' % table,
                       (base, base, title, summary, color, image, pinned, promo))
    for base, category, rgb, en, ru in RECIPES:
        db.execute('INSERT INTO "RECIPE" VALUES (?,?,?)', (base, base, base))
        db.execute('INSERT INTO "RECIPE_IMAGE" VALUES (?,?)', (base, png(IMAGE_SIZE, rgb)))
        db.execute('INSERT INTO "RECIPE_THUMB" VALUES (?,?)', (base, png(THUMB_SIZE, rgb)))
        # The Russian rows have row ids of their own; queries go by the base recipe id.
        for table, local, row in (("RECIPE_DATA_EN", base, en), ("RECIPE_DATA_RU", 100 + base, ru)):
            db.execute('INSERT INTO "%s" VALUES (?,?,?,?,?,?,?)' % table, (local,) + row + (base, category))
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
